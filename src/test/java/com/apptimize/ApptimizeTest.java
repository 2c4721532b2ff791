/*
 * Drives Apptimize's static API end to end against a local HTTP server from stubs.StubServer,
 * which serves the JSON copied into target/stub-data and appends each tracking post to events.log
 * there. The server starts once for the class. The SDK's static state outlives each test, so
 * reset() shuts the SDK down, restores the sample file, clears the app version and re-registers
 * the four callbacks before every test. The callbacks append to this instance's events list, and
 * tests assert on that list. Most tests call setup() first, which passes the server through the
 * serverUrl option.
 */
package com.apptimize;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Every job through Apptimize's static methods, against the stand-in server serving the sample.
 */
public class ApptimizeTest
{
	/**
	 * Holds both the metadata the server reads and the events.log it appends to.
	 */
	static Path data = Path.of("target", "stub-data");
	
	/**
	 * The file name matches the app key, so GET /metadata/demo-key answers with this file.
	 */
	static Path sample = data.resolve("demo-key.json");
	
	/**
	 * Set once in startServer and read by every setup() call.
	 */
	static String url;
	
	/**
	 * Filter values that the sample's targeting accepts for new_home and the array and dictionary
	 * variables.
	 */
	static Map<String, String> v2 = Map.of("app_version", "2.0");
	
	/**
	 * JUnit makes a new instance per test, so this list starts empty, and reset() points the
	 * callbacks at it again.
	 */
	List<String> events = new ArrayList<>();
	
	@BeforeAll
	static void startServer() throws Exception
	{
		Files.createDirectories(data);
		// Clears earlier runs, so the tracking test's count of one posted line holds.
		Files.deleteIfExists(data.resolve("events.log"));
		// Port 0 lets the system pick a free port, and the real one is read back from the bound
		// address.
		url = "http://127.0.0.1:" + stubs.StubServer.start(0, data).getAddress().getPort();
	}
	
	
	@BeforeEach
	void reset() throws Exception
	{
		Apptimize.shutdown();
		// Undoes the refresh test's rewrites from green to teal to red.
		Files.copy(Path.of("stubs", "data", "demo-key.json"), sample, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		// Clears the version set by the targeting test.
		Apptimize.setAppVersion(null);
		Apptimize.setOnApptimizeInitializedCallback(() -> events.add("initialized"));
		Apptimize.setOnMetadataUpdatedCallback(() -> events.add("updated"));
		// Entries look like "1002 user-1": variant id, then user id.
		Apptimize.setOnParticipatedInExperimentCallback(info -> events.add(info.getVariantId() + " " + info.getUserId()));
		// Entries look like "checkout/green": experiment, then variant.
		Apptimize.setOnParticipationCallback((experiment, variant) -> events.add(experiment + "/" + variant));
	}
	
	
	static void setup()
	{
		Apptimize.setup("demo-key", Map.of("serverUrl", url));
	}
	
	
	@Test
	void setupInitializesOnceAndShutdownAllowsAnother()
	{
		// An empty app key leaves the SDK uninitialized.
		Apptimize.setup("", Map.of("serverUrl", url));
		assertFalse(Apptimize._isInitialized());
		setup();
		// A second setup with no shutdown between must not fire the initialized callback again, so
		// the count stays 1.
		setup();
		assertTrue(Apptimize._isInitialized());
		assertTrue(events.contains("initialized"));
		assertEquals(1, events.stream().filter("initialized"::equals).count());
		Apptimize.shutdown();
		assertFalse(Apptimize._isInitialized());
		setup();
		assertEquals(2, events.stream().filter("initialized"::equals).count());
		assertEquals("Java", Apptimize.getApptimizeSDKPlatform());
	}
	
	
	@Test
	void storedMetadataMakesAnOfflineStartReady()
	{
		setup();
		Apptimize.shutdown();
		events.clear();
		// Nothing answers at this address, so the fetch fails and readiness must come from
		// metadata stored by the first setup.
		Apptimize.setup("demo-key", Map.of("serverUrl", "http://127.0.0.1:9"));
		assertEquals(List.of("initialized"), events);
		assertEquals("green", Apptimize.getString("button_color", "none", "user-1", null));
	}
	
	
	@Test
	void anonymousIdPersistsAndAnInvalidOneIsReplaced()
	{
		String id = Apptimize._getApptimizeAnonUserId();
		// Dropping the in-memory properties forces the next read back to storage, which proves the
		// id was persisted.
		com.apptimize.support.persistence.ABTPersistence.properties = null;
		assertEquals(id, Apptimize._getApptimizeAnonUserId());
		// An invalid stored id must be replaced with a valid GUID, and that replacement is itself
		// persisted.
		com.apptimize.support.persistence.ABTPersistence.saveString(com.apptimize.support.persistence.ABTPersistence.kAnonymousGuidKey, "not-a-guid", null, null);
		String replaced = Apptimize._getApptimizeAnonUserId();
		assertTrue(com.apptimize.api.ABTUserGuid.isValidGuid(replaced));
		com.apptimize.support.persistence.ABTPersistence.properties = null;
		assertEquals(replaced, Apptimize._getApptimizeAnonUserId());
	}
	
	
	@Test
	void metadataIsRefreshedOnRequestAndAfterTenMinutes() throws Exception
	{
		setup();
		// Only the served file changes, so cached metadata still answers green until a refresh.
		Files.writeString(sample, Files.readString(sample).replace("\"green\"", "\"teal\""));
		assertEquals("green", Apptimize.getString("button_color", "none", "user-1", null));
		Apptimize.updateApptimizeMetadataOnce();
		assertTrue(events.contains("updated"));
		assertEquals("teal", Apptimize.getString("button_color", "none", "user-1", null));
		Files.writeString(sample, Files.readString(sample).replace("\"teal\"", "\"red\""));
		// Backdating the last check by a full interval makes the next lookup treat a check as due
		// and refetch.
		ABTDataStore.lastMetadataCheck -= ABTDataStore.kMetadataCheckInterval;
		assertEquals("red", Apptimize.getString("button_color", "none", "user-1", null));
	}
	
	
	@Test
	void valuesComeFromTheUsersVariantElseTheDefault()
	{
		// Before setup, every getter returns its default.
		assertEquals("none", Apptimize.getString("button_color", "none", "user-1", null));
		setup();
		assertEquals("green", Apptimize.getString("button_color", "none", "user-1", null));
		assertTrue(Apptimize.getBool("new_home", false, "user-1", v2));
		assertEquals(12, Apptimize.getInt("max_items", 0, "user-1", v2));
		assertEquals(0.15, Apptimize.getDouble("discount", 0, "user-1", v2));
		// button_color holds a string, so the int getter falls back to 7.
		assertEquals(7, Apptimize.getInt("button_color", 7, "user-1", null));
		assertEquals("none", Apptimize.getString("missing", "none", "user-1", null));
		assertTrue(Apptimize.isFeatureFlagEnabled("new_home", "user-1", v2));
		// Without the app_version filter, and with no app version set, the flag's targeting fails.
		assertFalse(Apptimize.isFeatureFlagEnabled("new_home", "user-1", null));
	}
	
	
	@Test
	void arraysAndDictionariesHaveTheirElementTypes()
	{
		setup();
		assertEquals(List.of("home", "cart"), Apptimize.getStringArray("tabs", null, "user-1", v2));
		assertEquals(List.of(true, false), Apptimize.getBoolArray("toggles", null, "user-1", v2));
		assertEquals(List.of(1, 2, 3), Apptimize.getIntArray("sizes", null, "user-1", v2));
		assertEquals(List.of(1.0, 2.5), Apptimize.getDoubleArray("weights", null, "user-1", v2));
		// weights holds doubles, so the int-array getter returns the null default.
		assertNull(Apptimize.getIntArray("weights", null, "user-1", v2));
		assertEquals(Map.of("home", "Welcome"), Apptimize.getStringDictionary("titles", null, "user-1", v2));
		assertEquals(Map.of("chat", true), Apptimize.getBoolDictionary("enabled", null, "user-1", v2));
		assertEquals(Map.of("cart", 20), Apptimize.getIntDictionary("limits", null, "user-1", v2));
		assertEquals(Map.of("tax", 1.0), Apptimize.getDoubleDictionary("rates", null, "user-1", v2));
	}
	
	
	/**
	 * The public method name newFlow is what the checkout_flow variant calls on the target object.
	 */
	public static class Flows
	{
		public List<String> ran = new ArrayList<>();
		
		public void newFlow()
		{
			ran.add("newFlow");
		}
		
		
	}
	
	
	@Test
	void codeBlocksCallTheVariantsMethod()
	{
		setup();
		Flows flows = new Flows();
		Apptimize.runCodeBlock("checkout_flow", flows, "user-1", null);
		assertEquals(List.of("newFlow"), flows.ran);
		// The map form takes the method name as the key and a zero-argument function whose
		// __hx_invoke0_o is called.
		Apptimize.runCodeBlock("checkout_flow", Map.of("newFlow", new haxe.lang.Function(0, 0)
		{
			@Override public Object __hx_invoke0_o()
			{
				flows.ran.add("from map");
				return null;
			}
			
		}), "user-1", null);
		assertEquals(List.of("newFlow", "from map"), flows.ran);
		// Neither call runs anything: button_color is not a code block, and the map lacks newFlow,
		// so the size stays at 2.
		Apptimize.runCodeBlock("button_color", flows, "user-1", null);
		Apptimize.runCodeBlock("checkout_flow", Map.of("oldFlow", flows), "user-1", null);
		assertEquals(2, flows.ran.size());
	}
	
	
	@Test
	void targetingReadsFilterValuesThenAppVersion()
	{
		setup();
		Apptimize.setAppVersion("1.0");
		// Filter values take precedence over the app version: 1.0 fails alone but passes with the
		// 2.0 filter, and the 3.0 filter fails even after the version is set to 2.0.
		assertNull(Apptimize._getVariantInfoForExperiment("new_home", "user-1", null));
		assertNotNull(Apptimize._getVariantInfoForExperiment("new_home", "user-1", v2));
		Apptimize.setAppVersion("2.0");
		assertNotNull(Apptimize._getVariantInfoForExperiment("new_home", "user-1", null));
		assertNull(Apptimize._getVariantInfoForExperiment("new_home", "user-1", Map.of("app_version", "3.0")));
	}
	
	
	@Test
	void bucketingIsStablePerUserAndSplitsUsers()
	{
		setup();
		java.util.Set<Integer> seen = new java.util.HashSet<>();
		// Each of 100 users must get the same variant twice, and both 1001 and 1002 must appear.
		for (int user = 0; user < 100; user++)
		{
			int variant = Apptimize._getVariantInfoForExperiment("checkout", "u" + user, null).getVariantId();
			assertEquals(variant, Apptimize._getVariantInfoForExperiment("checkout", "u" + user, null).getVariantId());
			seen.add(variant);
		}
		
		assertEquals(java.util.Set.of(1001, 1002), seen);
	}
	
	
	@Test
	void variantInfoNamesExperimentsAndUsers()
	{
		setup();
		List<VariantInfo> infos = Apptimize.getVariantInfo("user-1", v2);
		// With the v2 filter, both experiments 101 and 102 are listed in that order.
		assertEquals(List.of(101, 102), infos.stream().map(VariantInfo::getExperimentId).toList());
		VariantInfo info = Apptimize._getVariantInfoForDynamicVariable("button_color", "user-1", null);
		assertEquals(List.of("checkout", "green", "user-1"), List.of(info.getExperimentName(), info.getVariantName(), info.getUserId()));
		assertEquals(Apptimize._getApptimizeAnonUserId(), info.getAnonymousUserId());
		assertNull(Apptimize._getVariantInfoForDynamicVariable("missing", "user-1", null));
		assertNull(Apptimize._getVariantInfoForExperiment("missing", "user-1", null));
		// No entry starting with "100" means these info lookups reported no participation.
		assertTrue(events.stream().noneMatch(event -> event.startsWith("100")));
	}
	
	
	@Test
	void participationIsReportedOncePerUserAndVariant()
	{
		setup();
		events.clear();
		Apptimize.getString("button_color", "none", "user-1", null);
		Apptimize.runCodeBlock("checkout_flow", new Flows(), "user-1", null);
		Apptimize.getString("button_color", "none", null, null);
		// The first getString reports the participated callback, then the participation callback.
		assertEquals(List.of("1002 user-1", "checkout/green"), events.subList(0, 2));
		// The two calls after the first add two entries between them, so the total is four.
		assertEquals(4, events.size());
	}
	
	
	@Test
	void trackedEventsAreFlushedWithParticipatedVariants() throws Exception
	{
		// Tracked before setup, so "early" must never reach the log.
		Apptimize.track("early", "user-1", null);
		Apptimize.flushTracking();
		setup();
		Apptimize.getString("button_color", "none", "user-1", null);
		Apptimize.track("signup", "user-1", null);
		String server = ABTDataStore.serverUrl;
		// This flush fails, and signup must survive it to be sent later.
		ABTDataStore.serverUrl = "http://127.0.0.1:9";
		Apptimize.flushTracking();
		ABTDataStore.serverUrl = server;
		Apptimize.trackValue("purchase", 9.99, "user-1", null);
		// One post must carry both signup and purchase, with a null value and variant 1002 for
		// signup, since button_color was read for user-1 first.
		Apptimize.flushTracking();
		List<String> posts = Files.readAllLines(data.resolve("events.log"));
		assertEquals(1, posts.size());
		assertTrue(posts.get(0).matches(".*\"name\":\"signup\".*\"value\":null,\"variantIds\":\\[1002\\].*\"name\":\"purchase\".*\"userId\":\"user-1\",\"value\":9.99.*"), posts.get(0));
		assertTrue(posts.get(0).contains("\"anonymousUserId\":\"" + Apptimize._getApptimizeAnonUserId()));
		assertFalse(posts.get(0).contains("early"));
	}
	
	
}
