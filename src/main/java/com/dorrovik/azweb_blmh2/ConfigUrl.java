/*
 * URL leaf of the config tree; it resets isFolder, which super sets true.
 */
package com.dorrovik.azweb_blmh2;

public class ConfigUrl extends ConfigFolder
{
	public String				url;
	
	public ConfigUrl(String _title, String _url)
	{
		super(_title);
		
		url = _url;
		
		isFolder = false;
	}
}
