/*
 * Turns XML input into Java objects with XmlPullParser, using one self-contained pull loop per
 * method. The list readers expect plist-style markup: each dict becomes one model object, the text
 * of a closing key picks which field the next closing string fills, and most of them put a "Please
 * Select" entry first. The response readers take a String reply, keep the text of the most
 * recently read text event, and copy it out when a closing tag has a wanted name. Shared state
 * lives only in the Global fields and HafAplication's isErrorResponse flag that some response
 * readers write. Exceptions are caught and either logged or dropped, and the result keeps whatever
 * was read before the failure.
 */
package com.fenvevo.util;

import android.util.Log;

import com.fenvevo.Global;
import com.fenvevo.HafAplication;
import com.fenvevo.model.BodyType;
import com.fenvevo.model.Country;
import com.fenvevo.model.District;
import com.fenvevo.model.Ethnicity;
import com.fenvevo.model.Height;
import com.fenvevo.model.Purpose;
import com.fenvevo.model.Region;
import com.fenvevo.model.Seek;
import com.fenvevo.model.Status;
import com.fenvevo.model.Suburb;
import com.fenvevo.model.Weight;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLParser {

	
	/**
	 * Reads dict entries into Country objects. For
	 * <dict><key>index</key><string>7</string><key>name</key><string>Red</string></dict>, the
	 * closing key tags set isIndex and then isName, and the closing string tags store 7 and then
	 * "Red" in the same entry. The stream is not closed here, so the caller keeps ownership of it.
	 */
	public static ArrayList<Country> getCountries(InputStream in) {
		
		ArrayList<Country> countries = new ArrayList<Country>();
		// Each dict start tag replaces this with a fresh object, and the matching end tag adds
		// that reference to the list.
		Country c = null;
		
		// The flags carry over from one key to the next and across dicts; only a closing key whose
		// text is index or name changes them.
		boolean parsing = true, isIndex = false, isName = false;
		// Holds the text of the latest TEXT event. End tags read it, so a value is only seen if
		// its text event comes right before the tag that closes it.
		String curText = "";
		try {
			XmlPullParserFactory x = XmlPullParserFactory.newInstance();
			// With namespaces off, getName returns tag names exactly as written, prefix included,
			// so the plain string compares below match unprefixed tags.
			x.setNamespaceAware(false);
			
			XmlPullParser p = x.newPullParser();
			// InputStreamReader without a charset decodes with the platform default charset.
			p.setInput(new InputStreamReader(in));
			
			while(parsing) {
				// next() folds CDATA and entity text into TEXT events and returns END_DOCUMENT
				// once the input ends, which is the only way the loop stops without an exception.
				int next = p.next();
				
				switch (next) {
				case XmlPullParser.START_TAG:
					String name = p.getName();
					if(name.equals("dict")) {
						c = new Country();
					}
					
					break;
				case XmlPullParser.END_TAG:
					name = p.getName();
					if(name.equals("dict")) {
						// An entry is added only when its dict closes, so a dict that was open
						// when parsing failed is left out.
						countries.add(c);
					}
					else if(name.equals("key")) {
						// At a closing key, curText is that key's own text, because the key's TEXT
						// event is the last one read before its end tag.
						if(curText.equals("index")) {
							isIndex = true;
							isName = false;
						}
						else if(curText.equals("name")) {
							isIndex = false;
							isName = true;
						}
					}
					else if(name.equals("string")) {
						if(isIndex) {
							// A value that isn't an integer, including an empty one, makes
							// parseInt throw; the catch then stops parsing and keeps the entries
							// already added.
							c.index = Integer.parseInt(curText);
						}
						else if(isName) {
							c.name = curText;
						}
					}
					
					break;
				case XmlPullParser.TEXT:
					// Trimmed so the indentation between tags becomes "" and key names compare
					// exactly.
					curText = p.getText().trim();
					
					break;
				case XmlPullParser.CDSECT:
					curText = p.getText().trim();
					break;
				case XmlPullParser.END_DOCUMENT:
					parsing = false;
					break;
				}
			}
			
		} catch (Exception e) {
			// Logs under the Countries tag; the partial list is still returned below.
			Log.e("Countries", e.getLocalizedMessage());
		}
		
		// Runs after a failed parse too, so position 0 always holds this placeholder and each
		// parsed entry sits one place after its order in the stream.
		c =new Country();
		c.index = -1;
		c.name = "Please Select";
		countries.add(0, c);
		
		return countries;
	}
	
	
	
	/**
	 * Uses the same dict, key and string walk as getCountries, filling BodyType objects with index
	 * and name.
	 */
	public static ArrayList<BodyType> getBodyType(InputStream in) {
		
		ArrayList<BodyType> bodyTypes = new ArrayList<BodyType>();
		BodyType btype = null;
		
		boolean parsing = true, isIndex = false, isName = false;
		String curText = "";
		try {
			XmlPullParserFactory x = XmlPullParserFactory.newInstance();
			x.setNamespaceAware(false);
			
			XmlPullParser p = x.newPullParser();
			p.setInput(new InputStreamReader(in));
			
			while(parsing) {
				int next = p.next();
				
				switch (next) {
				case XmlPullParser.START_TAG:
					String name = p.getName();
					if(name.equals("dict")) {
						btype = new BodyType();
					}
					
					break;
				case XmlPullParser.END_TAG:
					name = p.getName();
					if(name.equals("dict")) {
						// The same btype reference is added once per dict, so each list element is
						// a distinct object only because each dict start makes a new one.
						bodyTypes.add(btype);
					}
					else if(name.equals("key")) {
						if(curText.equals("index")) {
							isIndex = true;
							isName = false;
						}
						else if(curText.equals("name")) {
							isIndex = false;
							isName = true;
						}
					}
					else if(name.equals("string")) {
						if(isIndex) {
							// A non-numeric index throws here and ends the parse with the entries
							// completed so far.
							btype.index = Integer.parseInt(curText);
						}
						else if(isName) {
							btype.name = curText;
						}
					}
					
					break;
				case XmlPullParser.TEXT:
					curText = p.getText().trim();
					
					break;
				case XmlPullParser.CDSECT:
					curText = p.getText().trim();
					break;
				case XmlPullParser.END_DOCUMENT:
					parsing = false;
					break;
				}
			}
			
		} catch (Exception e) {
			// Logged under the BodyTypes tag; the list built so far is still used below.
			Log.e("BodyTypes", e.getLocalizedMessage());
		}
		
		// This placeholder takes index 0, not the -1 used for countries, so a parsed body type
		// with index 0 shares that value with it.
		BodyType bt = new BodyType();
		bt.index = 0;
		bt.name = "Please Select";
		bodyTypes.add(0, bt);

		return bodyTypes;
	}
	
	
	/**
	 * Builds Ethnicity objects from dict entries with the same key-then-string flag walk as
	 * getCountries.
	 */
	public static ArrayList<Ethnicity> getEthnicity(InputStream in) {
		
		ArrayList<Ethnicity> ethnicity = new ArrayList<Ethnicity>();
		Ethnicity ethcy = null;
		
		boolean parsing = true, isIndex = false, isName = false;
		String curText = "";
		try {
			XmlPullParserFactory x = XmlPullParserFactory.newInstance();
			x.setNamespaceAware(false);
			
			XmlPullParser p = x.newPullParser();
			p.setInput(new InputStreamReader(in));
			
			while(parsing) {
				int next = p.next();
				
				switch (next) {
				case XmlPullParser.START_TAG:
					String name = p.getName();
					if(name.equals("dict")) {
						ethcy = new Ethnicity();
					}
					
					break;
				case XmlPullParser.END_TAG:
					name = p.getName();
					if(name.equals("dict")) {
						ethnicity.add(ethcy);
					}
					else if(name.equals("key")) {
						// Keys other than index and name leave both flags as they were.
						if(curText.equals("index")) {
							isIndex = true;
							isName = false;
						}
						else if(curText.equals("name")) {
							isIndex = false;
							isName = true;
						}
					}
					else if(name.equals("string")) {
						if(isIndex) {
							ethcy.index = Integer.parseInt(curText);
						}
						else if(isName) {
							ethcy.name = curText;
						}
					}
					
					break;
				case XmlPullParser.TEXT:
					curText = p.getText().trim();
					
					break;
				case XmlPullParser.CDSECT:
					curText = p.getText().trim();
					break;
				case XmlPullParser.END_DOCUMENT:
					parsing = false;
					break;
				}
			}
			
		} catch (Exception e) {
			// Logged under the Ethnicity tag; the partial list is kept.
			Log.e("Ethnicity", e.getLocalizedMessage());
		}
		
		// Placed first with index 0, after any parsed entries have already been collected.
		Ethnicity e = new Ethnicity();
		e.index = 0;
		e.name = "Please Select";
		ethnicity.add(0, e);

		return ethnicity;
		
	}
	
	
	
	
	/**
	 * Builds Height objects from dict entries with the same key-then-string walk as getCountries.
	 */
	public static ArrayList<Height> getHeights(InputStream in) {
		
		ArrayList<Height> height = new ArrayList<Height>();
		Height h = null;
		
		boolean parsing = true, isIndex = false, isName = false;
		String curText = "";
		try {
			XmlPullParserFactory x = XmlPullParserFactory.newInstance();
			x.setNamespaceAware(false);
			
			XmlPullParser p = x.newPullParser();
			p.setInput(new InputStreamReader(in));
			
			while(parsing) {
				int next = p.next();
				
				switch (next) {
				case XmlPullParser.START_TAG:
					String name = p.getName();
					if(name.equals("dict")) {
						h = new Height();
					}
					
					break;
				case XmlPullParser.END_TAG:
					name = p.getName();
					if(name.equals("dict")) {
						height.add(h);
					}
					else if(name.equals("key")) {
						if(curText.equals("index")) {
							isIndex = true;
							isName = false;
						}
						else if(curText.equals("name")) {
							isIndex = false;
							isName = true;
						}
					}
					else if(name.equals("string")) {
						if(isIndex) {
							// For <key>index</key><string>12</string>, isIndex is set at the
							// closing key and 12 is stored here when the string closes.
							h.index = Integer.parseInt(curText);
						}
						else if(isName) {
							h.name = curText;
						}
					}
					
					break;
				case XmlPullParser.TEXT:
					curText = p.getText().trim();
					
					break;
				case XmlPullParser.CDSECT:
					curText = p.getText().trim();
					break;
				case XmlPullParser.END_DOCUMENT:
					parsing = false;
					break;
				}
			}
			
		} catch (Exception e) {
			// Logged under the Heights tag; the partial list is kept.
			Log.e("Heights", e.getLocalizedMessage());
		}
		
		// Reuses h, which by now only pointed at the last parsed entry already held by the list,
		// so replacing it changes no element.
		h = new Height();
		h.index = 0;
		h.name = "Please Select";
		height.add(0, h);

		return height;
	}
	
	
	
	/**
	 * Builds Purpose objects with the same walk as getCountries but inserts no placeholder, so
	 * position 0 is the first dict in the stream and an empty or unreadable stream gives an empty
	 * list.
	 */
	public static ArrayList<Purpose> getPurpose(InputStream in) {
		
		ArrayList<Purpose> purpose = new ArrayList<Purpose>();
		Purpose purps = null;
		
		boolean parsing = true, isIndex = false, isName = false;
		String curText = "";
		try {
			XmlPullParserFactory x = XmlPullParserFactory.newInstance();
			x.setNamespaceAware(false);
			
			XmlPullParser p = x.newPullParser();
			p.setInput(new InputStreamReader(in));
			
			while(parsing) {
				int next = p.next();
				
				switch (next) {
				case XmlPullParser.START_TAG:
					String name = p.getName();
					if(name.equals("dict")) {
						purps = new Purpose();
					}
					
					break;
				case XmlPullParser.END_TAG:
					name = p.getName();
					if(name.equals("dict")) {
						purpose.add(purps);
					}
					else if(name.equals("key")) {
						if(curText.equals("index")) {
							isIndex = true;
							isName = false;
						}
						else if(curText.equals("name")) {
							isIndex = false;
							isName = true;
						}
					}
					else if(name.equals("string")) {
						if(isIndex) {
							// A non-numeric index throws here and ends the parse with earlier
							// entries kept.
							purps.index = Integer.parseInt(curText);
						}
						else if(isName) {
							purps.name = curText;
						}
					}
					
					break;
				case XmlPullParser.TEXT:
					curText = p.getText().trim();
					
					break;
				case XmlPullParser.CDSECT:
					curText = p.getText().trim();
					break;
				case XmlPullParser.END_DOCUMENT:
					parsing = false;
					break;
				}
			}
			
		} catch (Exception e) {
			// Logged under the Purpose tag; whatever was parsed is returned as is.
			Log.e("Purpose", e.getLocalizedMessage());
		}
		return purpose;
	}
	
	
	
	/**
	 * Builds Seek objects the same way as getPurpose, with no placeholder entry, so the list holds
	 * only parsed dicts.
	 */
	public static ArrayList<Seek> getSeek(InputStream in) {
		
		ArrayList<Seek> seek = new ArrayList<Seek>();
		Seek sk = null;
		
		boolean parsing = true, isIndex = false, isName = false;
		String curText = "";
		try {
			XmlPullParserFactory x = XmlPullParserFactory.newInstance();
			x.setNamespaceAware(false);
			
			XmlPullParser p = x.newPullParser();
			p.setInput(new InputStreamReader(in));
			
			while(parsing) {
				int next = p.next();
				
				switch (next) {
				case XmlPullParser.START_TAG:
					String name = p.getName();
					if(name.equals("dict")) {
						sk = new Seek();
					}
					
					break;
				case XmlPullParser.END_TAG:
					name = p.getName();
					if(name.equals("dict")) {
						seek.add(sk);
					}
					else if(name.equals("key")) {
						if(curText.equals("index")) {
							isIndex = true;
							isName = false;
						}
						else if(curText.equals("name")) {
							isIndex = false;
							isName = true;
						}
					}
					else if(name.equals("string")) {
						if(isIndex) {
							sk.index = Integer.parseInt(curText);
						}
						else if(isName) {
							sk.name = curText;
						}
					}
					
					break;
				case XmlPullParser.TEXT:
					curText = p.getText().trim();
					
					break;
				case XmlPullParser.CDSECT:
					curText = p.getText().trim();
					break;
				case XmlPullParser.END_DOCUMENT:
					parsing = false;
					break;
				}
			}
			
		} catch (Exception e) {
			// Logged under the Seek tag; the partial list is returned.
			Log.e("Seek", e.getLocalizedMessage());
		}
		
		return seek;
	}
	
	
	
	/**
	 * Builds Status objects the same way as getPurpose, with no placeholder, so indexes into the
	 * result match the order of dicts in the stream.
	 */
	public static ArrayList<Status> getStatus(InputStream in) {
		
		ArrayList<Status> status = new ArrayList<Status>();
		Status s = null;
		
		boolean parsing = true, isIndex = false, isName = false;
		String curText = "";
		try {
			XmlPullParserFactory x = XmlPullParserFactory.newInstance();
			x.setNamespaceAware(false);
			
			XmlPullParser p = x.newPullParser();
			p.setInput(new InputStreamReader(in));
			
			while(parsing) {
				int next = p.next();
				
				switch (next) {
				case XmlPullParser.START_TAG:
					String name = p.getName();
					if(name.equals("dict")) {
						s = new Status();
					}
					
					break;
				case XmlPullParser.END_TAG:
					name = p.getName();
					if(name.equals("dict")) {
						status.add(s);
					}
					else if(name.equals("key")) {
						if(curText.equals("index")) {
							isIndex = true;
							isName = false;
						}
						else if(curText.equals("name")) {
							isIndex = false;
							isName = true;
						}
					}
					else if(name.equals("string")) {
						if(isIndex) {
							s.index = Integer.parseInt(curText);
						}
						else if(isName) {
							s.name = curText;
						}
					}
					
					break;
				case XmlPullParser.TEXT:
					curText = p.getText().trim();
					
					break;
				case XmlPullParser.CDSECT:
					curText = p.getText().trim();
					break;
				case XmlPullParser.END_DOCUMENT:
					parsing = false;
					break;
				}
			}
			
		} catch (Exception e) {
			// Logged under the Status tag; the partial list is returned.
			Log.e("Status", e.getLocalizedMessage());
		}
		
		
		return status;
	}	
	
	
	
	/**
	 * Builds Weight objects with the same walk as getCountries, then puts a placeholder first.
	 */
	public static ArrayList<Weight> getWeight(InputStream in) {
		
		ArrayList<Weight> weight = new ArrayList<Weight>();
		Weight w = null;
		
		boolean parsing = true, isIndex = false, isName = false;
		String curText = "";
		try {
			XmlPullParserFactory x = XmlPullParserFactory.newInstance();
			x.setNamespaceAware(false);
			
			XmlPullParser p = x.newPullParser();
			p.setInput(new InputStreamReader(in));
			
			while(parsing) {
				int next = p.next();
				
				switch (next) {
				case XmlPullParser.START_TAG:
					String name = p.getName();
					if(name.equals("dict")) {
						w = new Weight();
					}
					
					break;
				case XmlPullParser.END_TAG:
					name = p.getName();
					if(name.equals("dict")) {
						weight.add(w);
					}
					else if(name.equals("key")) {
						if(curText.equals("index")) {
							isIndex = true;
							isName = false;
						}
						else if(curText.equals("name")) {
							isIndex = false;
							isName = true;
						}
					}
					else if(name.equals("string")) {
						if(isIndex) {
							// Stores the parsed integer; text such as "abc" throws and ends the
							// parse.
							w.index = Integer.parseInt(curText);
						}
						else if(isName) {
							w.name = curText;
						}
					}
					
					break;
				case XmlPullParser.TEXT:
					curText = p.getText().trim();
					
					break;
				case XmlPullParser.CDSECT:
					curText = p.getText().trim();
					break;
				case XmlPullParser.END_DOCUMENT:
					parsing = false;
					break;
				}
			}
			
		} catch (Exception e) {
			// Logged under the Weight tag; the partial list is kept.
			Log.e("Weight", e.getLocalizedMessage());
		}
		
		// The placeholder uses index 0, as for body type, ethnicity and height.
		w = new Weight();
		w.index = 0;
		w.name = "Please Select";
		weight.add(0, w);

		return weight;
	}
	
	
	
	/**
	 * Reads District entries with a third key, regionid, beside index and name. For
	 * <key>regionid</key><string>4</string>, isId is set at the closing key and 4 lands in
	 * regionid when the string closes.
	 */
	public static ArrayList<District> getDistricts(InputStream in) {
		
		ArrayList<District> districts = new ArrayList<District>();
		District dist = null;
		
		// isId is the third flag and is cleared or set together with the other two at each
		// recognised key.
		boolean parsing = true, isIndex = false, isName = false, isId = false;
		String curText = "";
		try {
			XmlPullParserFactory x = XmlPullParserFactory.newInstance();
			x.setNamespaceAware(false);
			
			XmlPullParser p = x.newPullParser();
			p.setInput(new InputStreamReader(in));
			
			while(parsing) {
				int next = p.next();
				
				switch (next) {
				case XmlPullParser.START_TAG:
					String name = p.getName();
					if(name.equals("dict")) {
						dist = new District();
					}
					
					break;
				case XmlPullParser.END_TAG:
					name = p.getName();
					if(name.equals("dict")) {
						districts.add(dist);
					}
					else if(name.equals("key")) {
						// Each branch sets all three flags, so exactly one is true after any
						// recognised key.
						if(curText.equals("index")) {
							isIndex = true;
							isName = false;
							isId = false;
						}
						else if(curText.equals("name")) {
							isIndex = false;
							isId = false;
							isName = true;
						}
						else if(curText.equals("regionid")) {
							isIndex = false;
							isId = true;
							isName = false;
						}
						
					}
					else if(name.equals("string")) {
						if(isIndex) {
							dist.index = Integer.parseInt(curText);
						}
						else if(isName) {
							dist.name = curText;
						}
						else if(isId) {
							// Non-numeric region ids throw here, like non-numeric indexes, and end
							// the parse.
							dist.regionid = Integer.parseInt(curText);
						}
					}
					
					break;
				case XmlPullParser.TEXT:
					curText = p.getText().trim();
					
					break;
				case XmlPullParser.CDSECT:
					curText = p.getText().trim();
					break;
				case XmlPullParser.END_DOCUMENT:
					parsing = false;
					break;
				}
			}
			
		} catch (Exception e) {
			// Logged under the Districts tag; the partial list is kept.
			Log.e("Districts", e.getLocalizedMessage());
		}
		
		// The placeholder has -1 for both index and regionid, so it matches no positive region id.
		dist = new District();
		dist.index = -1;
		dist.regionid = -1;
		dist.name = "Please Select";
		districts.add(0, dist);
		
		return districts;
	}
	
	
	
	/**
	 * Reads Region entries in the same way as getDistricts, with countryid as the third key that
	 * fills an integer field.
	 */
	public static ArrayList<Region> getRegions(InputStream in) {
		
		ArrayList<Region> region = new ArrayList<Region>();
		Region reg = null;
		
		boolean parsing = true, isIndex = false, isName = false, isId = false;
		String curText = "";
		try {
			XmlPullParserFactory x = XmlPullParserFactory.newInstance();
			x.setNamespaceAware(false);
			
			XmlPullParser p = x.newPullParser();
			p.setInput(new InputStreamReader(in));
			
			while(parsing) {
				int next = p.next();
				
				switch (next) {
				case XmlPullParser.START_TAG:
					String name = p.getName();
					if(name.equals("dict")) {
						reg = new Region();
					}
					
					break;
				case XmlPullParser.END_TAG:
					name = p.getName();
					if(name.equals("dict")) {
						region.add(reg);
					}
					else if(name.equals("key")) {
						if(curText.equals("index")) {
							isIndex = true;
							isName = false;
							isId = false;
						}
						else if(curText.equals("name")) {
							isIndex = false;
							isId = false;
							isName = true;
						}
						else if(curText.equals("countryid")) {
							isIndex = false;
							isId = true;
							isName = false;
						}
						
					}
					else if(name.equals("string")) {
						if(isIndex) {
							reg.index = Integer.parseInt(curText);
						}
						else if(isName) {
							reg.name = curText;
						}
						else if(isId) {
							// Non-numeric text throws here and ends the parse with the regions
							// completed so far.
							reg.countryid = Integer.parseInt(curText);
						}
					}
					
					break;
				case XmlPullParser.TEXT:
					curText = p.getText().trim();
					
					break;
				case XmlPullParser.CDSECT:
					curText = p.getText().trim();
					break;
				case XmlPullParser.END_DOCUMENT:
					parsing = false;
					break;
				}
			}
			
		} catch (Exception e) {
			// Logged under the Region tag; the partial list is kept.
			Log.e("Region", e.getLocalizedMessage());
		}
		
		// The placeholder has -1 for both index and countryid and is put first.
		reg = new Region();
		reg.index = -1;
		reg.countryid = -1;
		reg.name = "Please Select";
		region.add(0, reg);
		
		return region;
	}
	
	
	/**
	 * Reads Suburb entries in the same way as getDistricts, with districtid as the third key.
	 */
	public static ArrayList<Suburb> getSuburb(InputStream in) {
		
		ArrayList<Suburb> suburb = new ArrayList<Suburb>();
		Suburb subrb = null;
		
		boolean parsing = true, isIndex = false, isName = false, isId = false;
		String curText = "";
		try {
			XmlPullParserFactory x = XmlPullParserFactory.newInstance();
			x.setNamespaceAware(false);
			
			XmlPullParser p = x.newPullParser();
			p.setInput(new InputStreamReader(in));
			
			while(parsing) {
				int next = p.next();
				
				switch (next) {
				case XmlPullParser.START_TAG:
					String name = p.getName();
					if(name.equals("dict")) {
						subrb = new Suburb();
					}
					
					break;
				case XmlPullParser.END_TAG:
					name = p.getName();
					if(name.equals("dict")) {
						suburb.add(subrb);
					}
					else if(name.equals("key")) {
						if(curText.equals("index")) {
							isIndex = true;
							isName = false;
							isId = false;
						}
						else if(curText.equals("name")) {
							isIndex = false;
							isId = false;
							isName = true;
						}
						else if(curText.equals("districtid")) {
							isIndex = false;
							isId = true;
							isName = false;
						}
						
					}
					else if(name.equals("string")) {
						if(isIndex) {
							subrb.index = Integer.parseInt(curText);
						}
						else if(isName) {
							subrb.name = curText;
						}
						else if(isId) {
							// Non-numeric text throws here and ends the parse.
							subrb.districtid = Integer.parseInt(curText);
						}
					}
					
					break;
				case XmlPullParser.TEXT:
					curText = p.getText().trim();
					
					break;
				case XmlPullParser.CDSECT:
					curText = p.getText().trim();
					break;
				case XmlPullParser.END_DOCUMENT:
					parsing = false;
					break;
				}
			}
			
		} catch (Exception e) {
			// Logged under the Suburb tag; the partial list is kept.
			Log.e("Suburb", e.getLocalizedMessage());
		}
		
		// The placeholder has -1 for both index and districtid and is put first.
		subrb = new Suburb();
		subrb.index = -1;
		subrb.districtid = -1;
		subrb.name = "Please Select";
		suburb.add(0, subrb);
		
		return suburb;
	}
	
	
	/**
	 * Returns the text of the last session_id element to close, or "" when none closes or parsing
	 * fails. Unlike the list readers, the text is not trimmed, so surrounding whitespace inside
	 * the element is kept.
	 */
	public static String parseRegistrationResponse(String data) {
		
		String sessionId ="";
		
		try {
			// getBytes uses the platform default charset; null data throws here and the method
			// returns "".
			InputStream is = new ByteArrayInputStream(data.getBytes());
			
			boolean parsing = true;
			String curText = "";
			
			XmlPullParserFactory x = XmlPullParserFactory.newInstance();
			x.setNamespaceAware(false);
			
			XmlPullParser p = x.newPullParser();
			p.setInput(new InputStreamReader(is));
			
			while(parsing) {
				int next = p.next();
				
				switch (next) {
				case XmlPullParser.START_TAG:
					String name = p.getName();
					
					break;
				case XmlPullParser.END_TAG:
					name = p.getName();
					if(name.equals("session_id")) {
						// Every closing session_id overwrites the value, so with several the last
						// one wins.
						sessionId = curText;
						
					}
					
					break;
				case XmlPullParser.TEXT:
					curText = p.getText();
					
					break;
				case XmlPullParser.CDSECT:
					curText = p.getText();
					break;
				case XmlPullParser.END_DOCUMENT:
					parsing = false;
					break;
				}
			}
			
		} catch (Exception e) {
			
		}
		
		// Reached after a failure too, since the catch is empty, so a caller cannot tell a failed
		// parse from a reply without session_id.
		return sessionId;
		
	}
	
	
	/**
	 * Copies session_id, user_id and newuser texts into Global fields as their elements close. A
	 * field whose element is absent keeps its earlier value, and values set before a failure stay
	 * set, since the catch is empty.
	 */
	public static void parseNewUserResponse(String data) {

		try {
			// Null data throws here before any Global field is touched.
			InputStream is = new ByteArrayInputStream(data.getBytes());
			
			boolean parsing = true;
			String curText = "";
			
			XmlPullParserFactory x = XmlPullParserFactory.newInstance();
			x.setNamespaceAware(false);
			
			XmlPullParser p = x.newPullParser();
			p.setInput(new InputStreamReader(is));
			
			while(parsing) {
				int next = p.next();
				
				switch (next) {
				case XmlPullParser.START_TAG:
					String name = p.getName();
					break;
				case XmlPullParser.END_TAG:
					name = p.getName();
					// These are separate ifs rather than an else chain, but each tag name can
					// match only one of them.
					if(name.equals("session_id")) {
						Global.Session_ID = curText;
						
					}
					if(name.equals("user_id")) {
						Global.User_ID = curText;
						
					}
					if(name.equals("newuser")) {
						// The newuser text is stored as a String, untrimmed, with no conversion to
						// a boolean.
						Global.IsNewUser = curText;
						
					}
					
					break;
				case XmlPullParser.TEXT:
					curText = p.getText();
					
					break;
				case XmlPullParser.CDSECT:
					curText = p.getText();
					break;
				case XmlPullParser.END_DOCUMENT:
					parsing = false;
					break;
				}
			}
			
		} catch (Exception e) {
			
		}
		
	}
	
	
	
	
	/**
	 * Returns the text of the last error element, or "" if there is none. isErrorResponse records
	 * whether an error element was seen at all, or the reply could not be read, which the returned
	 * text alone cannot show when the element is empty.
	 */
	public static String parseResponse(String data) {
		
		String errorResponse ="";
		
		try {
			// If data is null, getBytes throws before the flag is cleared, and the catch then sets
			// it to true.
			InputStream is = new ByteArrayInputStream(data.getBytes());
			// Cleared before parsing so an earlier error does not carry over.
			HafAplication.getInstance().isErrorResponse = false;
			
			boolean parsing = true;
			String curText = "";
			
			XmlPullParserFactory x = XmlPullParserFactory.newInstance();
			x.setNamespaceAware(false);
			
			XmlPullParser p = x.newPullParser();
			p.setInput(new InputStreamReader(is));
			
			while(parsing) {
				int next = p.next();
				
				switch (next) {
				case XmlPullParser.START_TAG:
					String name = p.getName();
					
					break;
				case XmlPullParser.END_TAG:
					name = p.getName();
					if(name.equals("error")) {
						errorResponse = curText;
						// Set on the closing tag whether or not the error element had any text.
						HafAplication.getInstance().isErrorResponse = true;
						
					}
					
					break;
				case XmlPullParser.TEXT:
					// Not trimmed, so any whitespace inside the error text is returned as is.
					curText = p.getText();
					
					break;
				case XmlPullParser.CDSECT:
					curText = p.getText();
					break;
				case XmlPullParser.END_DOCUMENT:
					parsing = false;
					break;
				}
			}
			
		} catch (Exception e) {
			// a reply that can't be read is a failure, not a success
			HafAplication.getInstance().isErrorResponse = true;
		}
		
		return errorResponse;
		
	}
	
	
/**
 * Returns the text of whichever error or result element closes last. Only error, or a reply
 * that can't be read, sets isErrorResponse, so the flag, not the returned text, separates the
 * outcomes.
 */
public static String parseForgotPasswordResponse(String data) {
		
		String result ="";
		
		try {
			InputStream is = new ByteArrayInputStream(data.getBytes());
			// Reset for this reply; only a closing error element or a failure below sets it back
			// to true.
			HafAplication.getInstance().isErrorResponse = false;
			
			boolean parsing = true;
			String curText = "";
			
			XmlPullParserFactory x = XmlPullParserFactory.newInstance();
			x.setNamespaceAware(false);
			
			XmlPullParser p = x.newPullParser();
			p.setInput(new InputStreamReader(is));
			
			while(parsing) {
				int next = p.next();
				
				switch (next) {
				case XmlPullParser.START_TAG:
					String name = p.getName();
					
					break;
				case XmlPullParser.END_TAG:
					name = p.getName();
					if(name.equals("error")) {
						// The flag set next stays true for the rest of the parse, even if a result
						// element follows.
						result = curText;
						HafAplication.getInstance().isErrorResponse = true;
						
					}
					// A result closing after an error replaces the returned text but leaves the
					// flag set: <error>E</error><result>R</result> returns "R" with
					// isErrorResponse true.
					if(name.equals("result")) {
						result = curText;						
					}
					
					break;
				case XmlPullParser.TEXT:
					curText = p.getText();
					
					break;
				case XmlPullParser.CDSECT:
					curText = p.getText();
					break;
				case XmlPullParser.END_DOCUMENT:
					parsing = false;
					break;
				}
			}
			
		} catch (Exception e) {
			// a reply that can't be read is a failure, not a success
			HafAplication.getInstance().isErrorResponse = true;
		}
		
		// On failure this is whatever was stored before the exception, or "" if nothing had closed
		// yet.
		return result;
		
	}
	
	
}
