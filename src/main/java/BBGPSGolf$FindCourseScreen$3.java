import net.rim.device.api.ui.MenuItem;

class BBGPSGolf$FindCourseScreen$3 extends MenuItem
	{
		private final BBGPSGolf.FindCourseScreen screen;

		BBGPSGolf$FindCourseScreen$3(final BBGPSGolf.FindCourseScreen screen, final String x0, final int x1, final int x2)
		{
			super(x0, x1, x2);
			this.screen = screen;
		}

		public void run()
		{
			screen.close();
			screen.golf.addCourse();
		}
	}
