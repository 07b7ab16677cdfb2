/*
 * Fetches an XML reply by HTTP GET and returns the text of its result or error element. Both tags
 * write the same variable, so when both appear the later one wins; an empty string comes back when
 * neither is present or parsing throws.
 */
package com.fenvevo.parsing;

import android.content.Context;

import com.fenvevo.holder.AllTransactions;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class TransferParser
{


public static InputStream getUrlData(String url) throws URISyntaxException, ClientProtocolException,

       IOException 
{

       DefaultHttpClient client = new DefaultHttpClient();

       HttpGet method = new HttpGet(new URI(url));

       HttpResponse res = client.execute(method);

       return res.getEntity().getContent();

}

public static String XMLparse(Context context,String url ) 

{

String result ="";
String startTag = "";
boolean fCharacters = true;




try {

XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

factory.setNamespaceAware(true);

XmlPullParser xrp = factory.newPullParser();

try {

	xrp.setInput(getUrlData(url),"UTF-8");

      	      

} catch (URISyntaxException e) 
{

	e.printStackTrace();

}


 // Empties the shared transaction list as a side effect; nothing is added back in this method.
 AllTransactions.removeAll();

while(xrp.getEventType()!=XmlPullParser.END_DOCUMENT)
{  
    if(xrp.getEventType() == XmlPullParser.START_TAG)
    {
        fCharacters = true;
        startTag = xrp.getName();
        
       
    }

   else if (xrp.getEventType() == XmlPullParser.END_TAG) 
    {
        fCharacters = false;

       
    }
   
   else if (xrp.getEventType() == XmlPullParser.TEXT) 
   {
        // True only between a start tag and the next end tag, so whitespace between elements is
        // skipped.
        if (fCharacters == true) 
	{
				
			String text = xrp.getText();
			if (startTag.equals("error")) 
			{

				// Kept untrimmed, so any surrounding whitespace reaches the caller.
				result = text;

			}	

			else if (startTag.equals("result")) 
			{
		
				result = text;

			}	
		       			
	}
   }
   xrp.next();

}


} catch (XmlPullParserException e) 
{

}
 	  

catch (IOException e) 
{

}
return result;
}



}
