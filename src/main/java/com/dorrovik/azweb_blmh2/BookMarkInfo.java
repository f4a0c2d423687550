/*
 * One bookmark's name, saved-time text and URL, mirroring its XML attributes.
 */
package com.dorrovik.azweb_blmh2;

public class BookMarkInfo
{
	public String	name;
	public String	time;
	public String	url;
	
	public BookMarkInfo(String _name, String _time, String _url)
	{
		name = _name;
		time = _time;
		url = _url;
	}
}
