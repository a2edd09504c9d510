/*
 * Menu action that leaves the course search screen for the new-course flow. The screen closes
 * before addCourse runs.
 */
import net.rim.device.api.ui.MenuItem;

class FindCourseCreateMenuItem extends MenuItem
	{
		private final BBGPSGolf.FindCourseScreen screen;

		FindCourseCreateMenuItem(final BBGPSGolf.FindCourseScreen screen, final String label, final int ordinal, final int priority)
		{
			super(label, ordinal, priority);
			this.screen = screen;
		}

		public void run()
		{
			screen.close();
			screen.golf.addCourse();
		}
	}
