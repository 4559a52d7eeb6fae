package com.elsarix.extension.firebase.crashlytics;

import java.util.Locale;

public class AIRError extends Throwable
{

	public  String message;
	public  int    errorID;

	public  String              stackTrace;
	public final String TAG = "AIRError";

	public AIRError(String message, int errorID)
	{
		super();
		this.errorID = errorID;
		this.message = message;
	}

	@Override
	public String getMessage()
	{
		return String.format(Locale.UK, "[%d] %s", errorID, message);
	}


	/**
	 * Returns the same text as {@code getMessage}, always formatted with the UK locale.
	 *
	 * @return The error id and message of this error.
	 */
	@Override
	public String getLocalizedMessage()
	{
		return String.format(Locale.UK, "[%d] %s", errorID, message);
	}
}
