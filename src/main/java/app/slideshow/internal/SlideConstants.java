/*
 * Declares one int constant, NONE, with value 0, on an abstract class.
 */
package app.slideshow.internal;

import java.util.ArrayList;

public abstract class SlideConstants
{
	public static final int NONE = 0;

	static {
		new ArrayList<>();
		new ArrayList<>();
		new ArrayList<>();
	}
}
