import net.rim.device.api.ui.MenuItem;

class BBGPSGolf$HoleScreen$4 extends MenuItem
	{
		private final BBGPSGolf.HoleScreen screen;

		BBGPSGolf$HoleScreen$4(final BBGPSGolf.HoleScreen screen, final String x0, final int x1, final int x2)
		{
			super(x0, x1, x2);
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
