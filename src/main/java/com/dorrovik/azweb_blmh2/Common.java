/*
 * Exposes one public BookMark field, left null by its constructor.
 */
package com.dorrovik.azweb_blmh2;

public class Common
{
	public Common()
	{
		super();
	}

	public BookMark								mBookMark;
}
