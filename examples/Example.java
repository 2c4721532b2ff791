/**
 * Runs the SDK against a metadata and results server: java -cp target/classes examples/Example.java URL
 */
public class Example
{
	/**
	 * Target object for runCodeBlock below; each method only prints its own name, so the output
	 * shows which flow ran.
	 */
	public static class Flows
	{
		public void oldFlow()
		{
			System.out.println("code block: oldFlow ran");
		}
		
		
		public void newFlow()
		{
			System.out.println("code block: newFlow ran");
		}
		
		
	}
	
	
	/**
	 * Expects the server URL as args[0]; without it, main throws ArrayIndexOutOfBoundsException
	 * before setup is reached.
	 */
	public static void main(String[] args)
	{
		// Listeners are set first because a dispatch with no listener set is skipped.
		com.apptimize.Apptimize.setOnApptimizeInitializedCallback(() -> System.out.println("initialized callback"));
		com.apptimize.Apptimize.setOnParticipatedInExperimentCallback(info -> System.out.println("participated: " + info.getExperimentName() + " / " + info.getVariantName()));
		com.apptimize.Apptimize.setAppVersion("2.0");
		com.apptimize.Apptimize.setup("demo-key", java.util.Map.of("serverUrl", args[0]));
		// Every call passes the same user-1 id, so the reads and the tracked event all belong to
		// one participant.
		System.out.println("button_color = " + com.apptimize.Apptimize.getString("button_color", "none", "user-1", null));
		System.out.println("new_home enabled = " + com.apptimize.Apptimize.isFeatureFlagEnabled("new_home", "user-1", null));
		com.apptimize.Apptimize.runCodeBlock("checkout_flow", new Flows(), "user-1", null);
		com.apptimize.Apptimize.track("signup", "user-1", null);
		com.apptimize.Apptimize.flushTracking();
		com.apptimize.Apptimize.shutdown();
	}
	
	
}
