/*
 * Entry screen that signs a user in with username and password or through Facebook, and also
 * offers password recovery and free registration. onCreate registers the device for GCM and jumps
 * straight to WebViewScreen when a saved session id exists. Otherwise it wires the Facebook
 * callback and loads the picker lists from assets while dialog 0 is shown. Each server call goes
 * through Util.requestGetDataWithSSL with this activity as listener and a request id, and
 * onResponse switches on that id on the main thread to store the session and pick the next screen.
 * The static _instance lets a new Login finish the previous one and lets close() finish it from
 * elsewhere.
 */
package com.fenvevo;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbetra.utils.notification.AlertMessage;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gcm.GCMRegistrar;
import com.fenvevo.net.Response;
import com.fenvevo.net.ResponseListener;
import com.fenvevo.prefs.Prefs;
import com.fenvevo.util.Util;
import com.fenvevo.util.XMLParser;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.json.JSONObject;

public class Login extends BaseActivity implements ResponseListener {

	/**
	 * Base address for password recovery; showForgotPassword appends the URL-encoded email
	 * directly after it, so it has to end with the query key.
	 */
	public static final String FORGOT_PASSWORD_URL = "https://www.dating-service.example/api/android/password_retrieve.cfm?email=";
	
	/**
	 * Most recent Login instance, replaced in onCreate and cleared by close(); onResponse shows
	 * error alerts against it.
	 */
	static Login _instance = null;	
	
	EditText username, password;
	TextView forgotPassword;
	
	static String json = "";
	static InputStream is = null;
	/**
	 * Created while the activity is constructed on the main thread, so Runnables posted from
	 * worker threads and network callbacks run on the UI thread.
	 */
	Handler h = new Handler();
	
	Button joinFree;
	
	/**
	 * Created only when no session is saved; it hands Facebook's activity result to the callback
	 * registered in onCreate.
	 */
	private CallbackManager callbackManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.login);
		
		// Logs a Base64 SHA digest of each signing certificate of the package; if the package or
		// the algorithm is not found, the exception is ignored and startup continues.
		try {
		    PackageInfo info = getPackageManager().getPackageInfo(
		            "com.fenvevo",
		            PackageManager.GET_SIGNATURES);
		    for (Signature signature : info.signatures) {
		        MessageDigest md = MessageDigest.getInstance("SHA");
		        md.update(signature.toByteArray());
		        Log.i("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
		    }
		} catch (PackageManager.NameNotFoundException e) {

		} catch (NoSuchAlgorithmException e) {

		}
		
		// Prefs must be loaded before the GCM fallback and the session check below read rid and
		// sessionID.
		Prefs.getInstance().loadPrefs(getApplicationContext());
		
		// Finishing the earlier instance before replacing it keeps _instance pointing at the
		// newest Login screen.
		if(_instance != null)			
			_instance.finish();			
				
		_instance = this;
		
		GCMRegistrar.checkDevice(this);
		GCMRegistrar.checkManifest(this);

		// GCMRegistrar gives an empty string when the device has no registration, and then the id
		// saved in Prefs is tried. A new registration starts only when both are empty: GCM "" with
		// Prefs "" registers, while GCM "" with Prefs "abc" just logs.
		String regId = GCMRegistrar.getRegistrationId(this);

		// fall back to the registration id stored in the prefs
		if (regId.equals(""))
			regId = Prefs.getInstance().rid;

		if (regId.equals(""))
			GCMRegistrar.register(this, Util.SENDER_ID);
		else
			Log.v("GCM", "Already registered");

		
		username = (EditText)findViewById(R.id.username);
		password = (EditText)findViewById(R.id.password);
		forgotPassword = (TextView)findViewById(R.id.forgotpassword);
		
		joinFree = (Button)findViewById(R.id.joinFree);
		
		

		// A non-empty saved session skips this screen: WebViewScreen opens with fromlogin set and
		// this activity finishes, so the Facebook setup and asset loading below never run.
		if(!Prefs.getInstance().sessionID.equals("")) {
			Intent i = new Intent(Login.this, WebViewScreen.class);
			i.putExtra("fromlogin", true);
			startActivity(i);
			finish();
		}
		else {
			// Dialog 0 stays up until loadData's worker posts closeDialog(0).
			showDialog(0);

			
			// The SDK is initialised before the CallbackManager and LoginManager are used.
			FacebookSdk.sdkInitialize(getApplicationContext());
		       callbackManager = CallbackManager.Factory.create();
		       LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
		           @Override
		           public void onSuccess(LoginResult loginResult) {
		        	   
		        	   
		        	   Log.i("Success","Login");
		        	   
		        	   // After Facebook sign-in, a Graph "me" request for the token fetches the
		        	   // profile fields set below, and its callback runs when executeAsync
		        	   // completes.
		        	   GraphRequest request = GraphRequest.newMeRequest(
		        			   loginResult.getAccessToken(),
		        			   new GraphRequest.GraphJSONObjectCallback() {
		   						
		        				@SuppressWarnings("null")
								@Override
		        				   public void onCompleted(JSONObject object,GraphResponse response) {
		   							
		   							Log.i("LoginActivity", response.toString());
		   		                    // Get facebook data from login

		   		                    if (response.getError() != null) {
		   		                    	
		   		                    	Util.showToast(Login.this, response.getError().toString(), "Message", false);
		   						
		   		                    } else {

		   		                        // optString returns an empty string for an absent field,
		   		                        // so a missing value is sent as empty. Each field is
		   		                        // copied into Global in its own try, so a failure on one
		   		                        // does not stop the others.
		   		                        String ID = "";
		   		                        String Email = "";
		   		                        String Gender =  "";
		   		                        
		   								try {

		   									if (object.optString("id")!=null)
		   										ID = object.optString("id");
		   									Global.FB_UID = ID;
		   									
		   								} catch (Exception e) {
		   									e.printStackTrace();
		   								}

		   								try {
		   									
		   									if (object.optString("email")!=null)

		   									Email = object.optString("email");
		   									Global.Email = Email;

		   								} catch (Exception e) {

		   									e.printStackTrace();
		   								}

		   								try {
		   									
		   									if (object.optString("gender")!=null)
		   									Gender = object.optString("gender");

		   									Global.Gender = Gender;


		   								} catch (Exception e) {

		   									e.printStackTrace();
		   								}
		   								// Dialog 0 is shown again and closed in onResponse when
		   								// the REQUEST_FB_LOGIN reply arrives.
		   								Login.this.showDialog(0);
		   								Util.requestGetDataWithSSL(Util.getLoginFBRequestUrl(ID,Email,Gender),Login.this,REQUEST_FB_LOGIN);
		   			
		   							}

		        		   		}
		        		   });
		        	   

		                	// Limits the Graph reply to these four fields; the callback above
		                	// reads only id, email and gender.
		                	Bundle parameters = new Bundle();
		                    parameters.putString("fields", "id,email,gender,picture");
		                    request.setParameters(parameters);
		                    request.executeAsync();
		           }

		           @Override
		           public void onCancel() {
		        	   Util.showToast(Login.this, "Login Cancel", "Message", false);
		           }

		           @Override
		           public void onError(FacebookException exception) {

		        	   Log.i("exception.getMessage();",exception.getMessage());
		        	   Util.showToast(Login.this, exception.getMessage(), "Message", false);

		           }
		       });
			loadData();
		}
	}
	
	public void showForgotPassword(View v) {
		
		showForgotPassword();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // Facebook's login screen returns through here, and forwarding to callbackManager is what
	    // triggers onSuccess, onCancel or onError above.
	    callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	
	public void showForgotPassword() {
		
		// Invalid input keeps the dialog open and shows a toast. Valid input closes it, shows
		// dialog 0 and sends REQUEST_FORGOT_PASSWORD.
		final Dialog d = new Dialog(this);
		
		d.setContentView(R.layout.forgot_password);
		
		Button b = (Button)d.findViewById(R.id.ok);
		
		d.setTitle("Enter Your Email");
		
		final EditText email = (EditText)d.findViewById(R.id.email);
		
		b.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				String emailTxt = email.getEditableText().toString();
				
				if(!Util.isValidEmail(emailTxt)) {
					
					Toast.makeText(getApplicationContext(), "Please enter valid email", Toast.LENGTH_LONG).show();
				}
				
				else {
					
					d.dismiss();
					showDialog(0);
					Util.requestGetDataWithSSL(FORGOT_PASSWORD_URL + URLEncoder.encode(emailTxt), Login.this, REQUEST_FORGOT_PASSWORD);
				}	
			}
		});
		
		d.show();
	}
	
	public void loadData() {
		
		// Parses the eleven asset XML files into the HafAplication fields on a worker thread; the
		// first failing file skips the assignments after it, and the exception is discarded.
		new Thread(new Runnable() {
			
			public void run() {
				
				try {
					
					HafAplication.getInstance().countries = XMLParser.getCountries(getAssets().open("countries.xml"));
					
					HafAplication.getInstance().bodyTypes = XMLParser.getBodyType(getAssets().open("bodytypes.xml"));
					HafAplication.getInstance().ethnicity = XMLParser.getEthnicity(getAssets().open("ethnicity.xml"));
					HafAplication.getInstance().height = XMLParser.getHeights(getAssets().open("heights.xml"));
					HafAplication.getInstance().purpose = XMLParser.getPurpose(getAssets().open("purpose.xml"));
					HafAplication.getInstance().seek = XMLParser.getSeek(getAssets().open("seek.xml"));
					HafAplication.getInstance().status = XMLParser.getStatus(getAssets().open("status.xml"));
					HafAplication.getInstance().weight = XMLParser.getWeight(getAssets().open("weight.xml"));
					
					HafAplication.getInstance().districts = XMLParser.getDistricts(getAssets().open("districts.xml"));
					HafAplication.getInstance().region = XMLParser.getRegions(getAssets().open("regions.xml"));
					HafAplication.getInstance().suburb = XMLParser.getSuburb(getAssets().open("suburbs.xml"));
				}			
				
				catch (Exception e) {
					
				}
				
				// Posted outside the try, so dialog 0 closes whether or not parsing succeeded.
				h.post(new Runnable() {
					
					public void run() {
						
						closeDialog(0);
					}
				});
				
			}
		}).start();
		
		
	}
	
	public void performJoinFree(View v){
		
		startActivity(new Intent(this, Registration1.class));
	}

	
	public void performLogin(View view){
		
		String uname = username.getEditableText().toString();
		String pwd = password.getEditableText().toString();
		
		// The username is checked before the password, so with both empty only the username toast
		// appears; with both filled, dialog 0 shows and REQUEST_LOGIN is sent.
		if(uname.equals(""))
			Util.showToast(Login.this, "Please enter user name", "Message", false);
		else if(pwd.equals(""))
			Util.showToast(Login.this,"Please enter password", "Message", false);
		else{
			showDialog(0);
			Util.requestGetDataWithSSL(Util.getLoginRequestUrl(uname, pwd), this, REQUEST_LOGIN);
	
		}
		
	 }
	
	public void performFBLogin(View view){
		
		// Logging out first drops any cached Facebook token, so each tap starts a new login asking
		// for public_profile, user_friends and email.
		LoginManager.getInstance().logOut();
		LoginManager.getInstance().logInWithReadPermissions(this,Arrays.asList("public_profile", "user_friends", "email"));
	
	 }
	
	
	
	
	/**
	 * Static so other screens can finish the current Login; clearing _instance keeps a later
	 * onCreate from finishing an activity that is already finished.
	 */
	public static void close() {
		
		if(_instance != null) {
			
			_instance.finish();
			_instance = null;
		}
	}
	
	public void onResponse(final Response r, final int rid) {
		
		// Replies are handled on the UI thread through h, and dialog 0 is closed first for every
		// request id, errors included.
		h.post(new Runnable() {
			
			public void run() {
				
				closeDialog(0);
				if(r.isError()) {
					AlertMessage.showMessage(_instance, R.drawable.icon, "Message", r.getErrorMsg());
				}
				
				else {
					
					if(rid == REQUEST_LOGIN) {
						
						// The parsed session id is saved before WebViewScreen opens, so the next
						// onCreate goes straight past this screen.
						Prefs.getInstance().sessionID = XMLParser.parseRegistrationResponse(r.getData());
						
						Prefs.getInstance().savePrefs(getApplicationContext());
						
						Intent i = new Intent(Login.this, WebViewScreen.class);
						i.putExtra("fromlogin", true);
						startActivity(i);
						
						finish();	
					}
					else if(rid == REQUEST_FORGOT_PASSWORD) {
						
						String result = XMLParser.parseForgotPasswordResponse(r.getData());
						Util.showToast(Login.this, result, "Message", false);
					}
					else if(rid == REQUEST_FB_LOGIN) {
						
						// The lines below read Global.User_ID, IsNewUser and Session_ID after this
						// parse.
						XMLParser.parseNewUserResponse(r.getData());
						
						Log.i("User_ID",Global.User_ID);
						Log.i("IsNewUser",Global.IsNewUser);
						
						Prefs.getInstance().sessionID = Global.Session_ID;
						
						Prefs.getInstance().savePrefs(getApplicationContext());
						// Opens the Graph picture URL for Global.FB_UID and stores the URL the
						// connection ends at in Global.URL. It runs alongside the navigation
						// below, so Global.URL may still be unset when the next screen starts.
						Thread fetchProfilePicture = new Thread() {
						    public void run() {
						    	
						    	try {
					                String urlFBDP = "https://graph.facebook.com/" + Global.FB_UID + "/picture?width=9999";
					                URLConnection con = new URL(urlFBDP).openConnection();
					                con.connect();
					                InputStream is = con.getInputStream();
					                Global.URL = con.getURL().toString();
					                Log.i("Global.URL ",Global.URL);
					                is.close();

					            } catch (Exception e) {
					                e.printStackTrace();
					            }
						    }
						};
						fetchProfilePicture.start();
						
						
						// "0" opens WebViewScreen and finishes this screen, "1" opens
						// RegistrationNew while Login stays open, and any other value leaves the
						// user here.
						if(Global.IsNewUser.equalsIgnoreCase("0")){//"1" means New User "0" means not new user
							Intent i = new Intent(Login.this, WebViewScreen.class);
							i.putExtra("fromlogin", true);
							startActivity(i);
							finish();
						}
							
						if(Global.IsNewUser.equalsIgnoreCase("1")){
							Util.showToast(Login.this, "Account does not exist, please compelte the Sign Up.", "Message", false);
							startActivity(new Intent(Login.this, RegistrationNew.class));
						}
					}
				}
			}
		});
	}

};
