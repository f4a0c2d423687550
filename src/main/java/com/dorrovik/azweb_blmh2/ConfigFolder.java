/*
 * Node of the config tree: a titled folder with children; ConfigUrl leaves set isFolder false.
 */
package com.dorrovik.azweb_blmh2;

import java.util.ArrayList;

public class ConfigFolder
{
	public boolean					isFolder;
	public String					title;
	public ArrayList<ConfigFolder>	folderList;

	public ConfigFolder(String _title)
	{
		isFolder = true;
		title = _title;
		folderList = new ArrayList<ConfigFolder>();
	}
}
