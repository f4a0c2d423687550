/*
 * Keeps the user's bookmarks as an in-memory list and stores them as XML in a private app file.
 * The constructor loads the file once. LoadData reads only while the list is empty, so a repeated
 * call after a load does not duplicate entries. Other classes change the public list directly and
 * then call Save. Save writes the whole list under the same filename that LoadData reads.
 */
package com.dorrovik.azweb_blmh2;

import android.app.Activity;
import android.content.Context;
import android.util.Xml;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

public class BookMark
{
	/**
	 * Supplies openFileInput and openFileOutput, which both resolve filename inside the app's
	 * private files directory.
	 */
	private Activity			mActivity;
	/**
	 * Shared and mutable: the add dialog and the list adapter change this list directly, and its
	 * order is both display order and file order.
	 */
	public ArrayList<BookMarkInfo>	mBookMarkList;
	private String				filename;

	public BookMark(Activity activity)
	{
		filename = "bookmark.xml";
		mActivity = activity;
		mBookMarkList = new ArrayList<BookMarkInfo>();
		LoadData();
	}

	/**
	 * Returns at once when the list already holds entries. A missing file (for example before the
	 * first Save) lands in the FileNotFoundException catch and leaves the list empty. parse reads
	 * the whole document before any entry is added, so malformed XML also leaves the list empty.
	 */
	public void LoadData()
	{
		if (mBookMarkList.size() <= 0)
		{
			try
			{
				FileInputStream fis = mActivity.openFileInput(filename);

				DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
				DocumentBuilder builder = builderFactory.newDocumentBuilder();
				Document document = builder.parse(fis);
				Element rootElement = document.getDocumentElement();
				// Only direct children of the root are visited, and the root's own name is not
				// checked. Whitespace text between elements is skipped by the ELEMENT_NODE test
				// below.
				NodeList bookmarkNodeList = rootElement.getChildNodes();
				
				if (bookmarkNodeList != null && bookmarkNodeList.getLength() > 0)
				{
					for (int i = 0; i < bookmarkNodeList.getLength(); i++)
					{
						Node node = bookmarkNodeList.item(i);
						if (node.getNodeType() == Node.ELEMENT_NODE && node.hasAttributes())
						{
							// The match ignores case, so a <BookMark> element is read too; other
							// element names are skipped.
							if (true == node.getNodeName().equalsIgnoreCase("bookmark"))
							{
								Node nameNode = node.getAttributes().getNamedItem("name");
								Node timeNode = node.getAttributes().getNamedItem("time");
								Node urlNode = node.getAttributes().getNamedItem("url");
								
								// The name, time and url attributes are the three that Save
								// writes, so a saved file round-trips to the same entries in the
								// same order.
								BookMarkInfo bookmark = new BookMarkInfo(nameNode.getNodeValue(), timeNode.getNodeValue(), urlNode.getNodeValue());
								mBookMarkList.add(bookmark);
							}
						}
					}
				}

				fis.close();
			} catch (SAXException e)
			{
				e.printStackTrace();
			} catch (ParserConfigurationException e)
			{
				e.printStackTrace();
			} catch (FileNotFoundException e)
			{
				e.printStackTrace();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Rewrites the whole file from mBookMarkList, in list order, or leaves it as it was when the list
	 * cannot be serialized. Callers change the list first and then call this.
	 */
	public void Save()
	{
		//write data to xml
        XmlSerializer serializer= Xml.newSerializer();
        // Serializes into memory first, so the file is opened only after the whole document has
        // been built.
        StringWriter writer = new StringWriter();
        try
        {
        	serializer.setOutput(writer);
        	serializer.startDocument("utf-8",true);
        	// LoadData ignores this root name and looks only for bookmark children.
        	serializer.startTag("","bookmarklist");
        	for (BookMarkInfo bookmark : mBookMarkList)
			{
        		serializer.startTag("","bookmark");
                serializer.attribute("","name",bookmark.name);
                serializer.attribute("","time",bookmark.time);
                serializer.attribute("","url",bookmark.url);
                serializer.endTag("","bookmark");
			}
        	serializer.endTag("","bookmarklist");
        	serializer.endDocument();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return;
        }
        catch (IllegalStateException e) {
            e.printStackTrace();
            return;
        }
        catch (IOException e) {
            e.printStackTrace();
            return;
        }
        
        try
        {
            // Without MODE_APPEND the existing file is replaced, not extended.
            OutputStream out = mActivity.openFileOutput(filename, Context.MODE_PRIVATE);  
            //OutputStreamWriter与指定的OutputStream关联   
            OutputStreamWriter outw = new OutputStreamWriter(out);  
            try {
                outw.write(writer.toString());  
                outw.close();  
                out.close();  
            } catch (IOException e) {  
            } finally {
                try {
                    // Also runs when write throws before the close calls above, so the file stream
                    // is released on that path too.
                    out.close();
                } catch (IOException e) {
                }
            }
        }
        catch (FileNotFoundException e)
        {  
        }  
	}
}
