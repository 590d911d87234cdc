/*
 * A single public static method passes a task, its callback and the cancellation flag unchanged to
 * ParseTaskUtils.callbackOnMainThreadAsync and returns its result.
 */
package com.parse;

import bolts.Task;

public class ParseUiUtil
{


	/**
	 * @see com.parse.ParseTaskUtils#callbackOnMainThreadAsync
	 */

	public static <T> Task<T> callbackOnMainThreadAsync(Task<T> task, ParseCallback2<T, ParseException> callback, boolean reportCancellation)
	{
		return ParseTaskUtils.callbackOnMainThreadAsync(task, callback, reportCancellation);
	}


}
