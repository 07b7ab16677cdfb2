/*
 * Downloads an XML document by HTTP GET and fills the shared AllTransactions holder from it.
 * XMLparse empties the holder, then walks pull-parser events: a Transaction start tag builds an
 * object from its first three attributes, text inside it becomes the message, its end tag stores
 * it, and text inside balance sets the balance. It returns true only when the loop reaches the
 * document end without a parser or I/O exception.
 */
package com.fenvevo.parsing;

import android.content.Context;

import com.fenvevo.holder.AllTransactions;
import com.fenvevo.model.Transactions;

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

public class TransactionsParser{


public static InputStream getUrlData(String url) throws URISyntaxException, ClientProtocolException,

       IOException 
{

       DefaultHttpClient client = new DefaultHttpClient();

       HttpGet method = new HttpGet(new URI(url));

       HttpResponse res = client.execute(method);

       // Returns the body stream unread; the pull parser consumes it.
       return res.getEntity().getContent();

}

public static boolean XMLparse(Context context,String url ) 
{

boolean check = false;
String startTag = "";
// Set true on each start tag and false on each end tag, so only text before a closing tag is used;
// for <Transaction ...>Paid</Transaction>, "Paid" becomes the message.
boolean fCharacters = true;

Transactions transaction = null;


try {

      XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

      factory.setNamespaceAware(true);

      XmlPullParser xrp = factory.newPullParser();

      try {

	      xrp.setInput(getUrlData(url),"UTF-8");

	      

} catch (URISyntaxException e) {

      e.printStackTrace();

}


 // Happens before the loop, so a parse that fails partway leaves only the entries stored so far.
 AllTransactions.removeAll();

while(xrp.getEventType()!=XmlPullParser.END_DOCUMENT)
{  
    if(xrp.getEventType() == XmlPullParser.START_TAG)
    {
        fCharacters = true;
        startTag = xrp.getName();
        
        if (startTag.equals("Transaction")) 
	{
	  transaction = new Transactions();
        // Attributes are taken by position, 0 credits, 1 date, 2 type; a tag with fewer than three
        // makes getAttributeValue throw.
        transaction.setCredits(xrp.getAttributeValue(0).trim());
	transaction.setDate(xrp.getAttributeValue(1).trim());
	transaction.setType(xrp.getAttributeValue(2).trim());

       }
    }

   
    else if (xrp.getEventType() == XmlPullParser.END_TAG) 
    {
     String EndTag = xrp.getName();
        fCharacters = false;

        if (EndTag.equals("Transaction")) {
		AllTransactions.addTransaction(transaction);
        }


      
    }
   
   else if (xrp.getEventType() == XmlPullParser.TEXT) 
   {
        if (fCharacters == true) 
	{
				
			String text = xrp.getText();
			if (startTag.equals("Transaction")) 
			{
	

		transaction.setMessage(text.trim());

}	

			else if (startTag.equals("balance")) {
		
		AllTransactions.setBalance(text.trim());

}	
		       			
}
   }
   // Advances one event; the while test then rechecks the new event type, so END_DOCUMENT ends the
   // loop.
   xrp.next();

}

check= true;

} catch (XmlPullParserException e) 
	  {



	} 
	catch (IOException e) 
	{



	}
	
return check;
}



}
