/*
 * Small Android helpers. The class returns the display size, starts an Activity from a Context,
 * and turns a TextView into a focused, single-line text input. getInstance creates the shared
 * instance lazily on first call; initScreenSize is static and needs no instance.
 */
package io.ymm.utldev.utilities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.text.InputType;
import android.view.Display;
import android.widget.TextView;

import java.util.ArrayList;

public class Utils
{

	private static Utils mInstance = null;

	public static Utils getInstance(){
		if(mInstance == null)
		{
			mInstance = new Utils();
		}
		return mInstance;
	}

	public static ArrayList<Integer> initScreenSize(Display display)
	{
		Point size = new Point();
		// Display.getSize writes the size in pixels into the Point it is given.
		display.getSize(size);

		ArrayList<Integer> firstPassScreenSize = new ArrayList<Integer>();
		// Index 0 holds the width and index 1 holds the height.
		firstPassScreenSize.add(size.x);
		firstPassScreenSize.add(size.y);

		return firstPassScreenSize;
	}


	public void gotoActivity(Context con, Class<?> c)
	{
		// The explicit Intent names the target Activity class directly.
		Intent newIntent = new Intent(con, c);
		con.startActivity(newIntent);

	}

	public void makeTextViewEditable(TextView tv)
	{
		tv.setCursorVisible(true);
		tv.setFocusableInTouchMode(true);
		tv.setInputType(InputType.TYPE_CLASS_TEXT);
		// Focus is requested only after the view has been made focusable in touch mode.
		tv.requestFocus();
	}

}
