/*
 * Builds a tree of folders and URLs from config.xml in the app's assets. LoadData parses the whole
 * document and passes each direct child of the root to LoadItem. LoadItem turns folder elements
 * into ConfigFolder nodes and recurses into their children, and turns url elements into ConfigUrl
 * leaves. Caught errors are printed, and the ConfigInfo is returned anyway. Because parse finishes
 * before the walk, a parse failure returns an empty list.
 */
package com.dorrovik.azweb_blmh2;

import android.app.Activity;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ConfigInfo
{
	public ArrayList<ConfigFolder>					mFolderList;

	public ConfigInfo()
	{
		mFolderList = new ArrayList<ConfigFolder>();
	}
	
	/**
	 * Never returns null; when loading fails the result's folder list is empty or partly filled.
	 */
	public static ConfigInfo LoadData(Activity activity)
	{
		ConfigInfo config = new ConfigInfo();
		
		try
		{
			InputStream inputStream = activity.getAssets().open("config.xml");
			DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = builderFactory.newDocumentBuilder();
			Document document = builder.parse(inputStream);
			Element rootElement = document.getDocumentElement();
			NodeList rootNodeList = rootElement.getChildNodes();
			
			if (rootNodeList != null && rootNodeList.getLength() > 0)
			{
				for (int i = 0; i < rootNodeList.getLength(); i++)
				{
					Node node = rootNodeList.item(i);
					
					// Text nodes between elements are passed in too; LoadItem skips them.
					LoadItem(node, config.mFolderList);
				}
			}
			
			inputStream.close();
		} catch (Resources.NotFoundException ex)
		{
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (SAXException e)
		{
			e.printStackTrace();
		} catch (ParserConfigurationException e)
		{
			e.printStackTrace();
		}
		
		return config;
	}
	
	/**
	 * Example: <folder title="A"><url title="B">x</url></folder> gives folder A holding one leaf
	 * titled B with url "x". Any element without attributes, folders included, is skipped along
	 * with its subtree.
	 */
	private static void LoadItem(Node node, ArrayList<ConfigFolder> folderList)
	{
		if (node.getNodeType() == Node.ELEMENT_NODE && node.hasAttributes())
		{
			if (true == node.getNodeName().equalsIgnoreCase("folder"))
			{
				Node titleNode = node.getAttributes().getNamedItem("title");
				
				ConfigFolder folder = new ConfigFolder(titleNode.getNodeValue());
				
				// The folder is added before its children are read, so the lists keep document
				// order.
				folderList.add(folder);
				
				NodeList nodeList = node.getChildNodes();
				
				if (nodeList != null && nodeList.getLength() > 0)
				{
					for (int i = 0; i < nodeList.getLength(); i++)
					{
						Node subNode = nodeList.item(i);
						LoadItem(subNode, folder.folderList);
					}
				}
			}
			else if (true == node.getNodeName().equalsIgnoreCase("url"))
			{
				Node titleNode = node.getAttributes().getNamedItem("title");
				
				// getTextContent returns all the text inside the element untrimmed, so whitespace
				// around the URL is kept.
				ConfigUrl url = new ConfigUrl(titleNode.getNodeValue(), node.getTextContent());
				
				folderList.add(url);
			}
		}
	}
}
