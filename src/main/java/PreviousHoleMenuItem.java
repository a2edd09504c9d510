/*
 * Menu action that clears any shot being marked, logs the click and closes the hole screen before
 * PrevHole runs.
 */
import net.rim.device.api.ui.MenuItem;

class PreviousHoleMenuItem extends MenuItem
	{
		private final BBGPSGolf.HoleScreen screen;

		PreviousHoleMenuItem(final BBGPSGolf.HoleScreen screen, final String label, final int ordinal, final int priority)
		{
			super(label, ordinal, priority);
			this.screen = screen;
		}

		public void run()
		{
			screen.golf.mark = false;
			screen.golf.log("Previous Hole Click");
			screen.close();
			screen.golf.PrevHole();
			
		}
	}
