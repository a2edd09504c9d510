import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Random;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.io.file.FileConnection;
import javax.microedition.location.Location;
import javax.microedition.location.LocationException;
import javax.microedition.location.LocationListener;
import javax.microedition.location.LocationProvider;
import javax.microedition.location.QualifiedCoordinates;
import javax.microedition.rms.RecordStore;

import net.rim.blackberry.api.invoke.Invoke;
import net.rim.blackberry.api.invoke.MessageArguments;
import net.rim.device.api.system.DeviceInfo;
import net.rim.device.api.system.PersistentObject;
import net.rim.device.api.system.PersistentStore;
import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.UiApplication;
import net.rim.device.api.ui.component.BasicEditField;
import net.rim.device.api.ui.component.Dialog;
import net.rim.device.api.ui.component.EditField;
import net.rim.device.api.ui.component.LabelField;
import net.rim.device.api.ui.component.ListField;
import net.rim.device.api.ui.component.ObjectChoiceField;
import net.rim.device.api.ui.component.PasswordEditField;
import net.rim.device.api.ui.component.RichTextField;
import net.rim.device.api.ui.component.SeparatorField;
import net.rim.device.api.ui.container.MainScreen;
import net.rim.device.api.xml.parsers.DocumentBuilder;
import net.rim.device.api.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Application object that owns every piece of shared state; the nested screen and listener classes
 * are inner classes, so they read and write these fields directly rather than passing values
 * around.
 */
public class BBGPSGolf extends UiApplication
{
  private static final int GRADE_INTERVAL = 15;
  
  private static final long ID = 6720946732669447802L;
  
  private static final int CAPTURE_INTERVAL = 1;
  private static final int SENDING_INTERVAL = 30;
  /**
   * Square root of three, used only by atan's argument-reduction step, which relies on tan(a −
   * 30°) = (x·√3 − 1)/(x + √3).
   */
  public static final double SQRT3 = 1.7320508075688772;
  /**
   * Yards in one kilometre; GetYards computes kilometres and multiplies by this when _units is
   * "y", so 0.1112 km becomes about 121.6 yards.
   */
  public static final double YRDS = 1093.6133;
  /**
   * Metres in one kilometre, the multiplier GetYards uses for every unit setting other than "y".
   */
  public static final double METERS = 1000.0;
  
  /**
   * Country names offered by the options and add-course choice fields; saveoptions maps the chosen
   * text back to mycountry by exact match against this array, and the "country" search sends the
   * chosen name to the server.
   */
  private String[] arrayCountry =
    {
      "Africa", 
      "Australia",        
      "Belgium",  
      "Bermuda", 
      "Canada", 
      "China",
      "Colombia",     
      "Germany", 
      "Hong Kong", 
      "Indonesia",
      "Ireland",
      "Israel",
      "Italy", 
      "Japan", 
      "Malaysia", 
      "Mexico", 
      "Netherlands", 
      "New Zealand",
      "Norway", 
      "Pakistan",  
      "Puerto Rico",  
      "Romania", 
      "Russian Federation",        
      "South Africa", 
      "Spain",  
      "Switzerland",  
      "Tanzania", 
      "United Kingdom", 
      "USA", 
      "Venezuela"  
    };
  
  /**
   * Device ID written in uppercase hexadecimal, e.g. 255 becomes "FF"; a negative int ID yields a
   * leading minus sign. It is sent as the pin parameter on every server post and shown on the help
   * screen.
   */
  String _pin = Integer.toString(DeviceInfo.getDeviceId(), 16).toUpperCase();
  /**
   * Hole being shown or recorded; stays 0 until a HoleScreen or AddHoleScreen changes it, and the
   * listener and GetNumberOfItemsOnHole look up the entry named "Hole" + currentHole.
   */
  int currentHole = 0; 
  /**
   * True while holes are being recorded; the listener then replaces the distance display with the
   * points captured for the new hole.
   */
  private boolean addNewCourse = false;
  /**
   * Latest valid fix, written by the listener; 0 means no fix yet, which the waiting-for-signal
   * branch tests. Menu items that mark, add or update points read these.
   */
  double currentLat=0, currentLon=0;
  /**
   * Body of the most recent httpPost reply; callers read it right after the call. It is emptied at
   * the start of each post, so a failed post leaves it "".
   */
  String RFromServer ="";
  /**
   * Marked spot (set when marking starts) and end spot (set by End Current Mark Location), both
   * copied from the current fix.
   */
  double 
    marklat=0, 
    marklon=0,
    endlat=0, 
    endlon=0;
  /**
   * Step of the waiting animation, cycling 0 to 6 while no fix has been recorded.
   */
  private int NumberOfDots = 0;
  /**
   * Distance from the latest fix to the marked spot, recomputed on each update while mark is on.
   */
  double m1=0;
  /**
   * Index of the club chosen when marking; 0 prints no club name because the display only adds one
   * when intClub > 0.
   */
  int intClub = 0;
  /**
   * Strokes counted for the round; increased only when the player confirms in the mark dialogs,
   * and reset by FirstHole when a new round starts.
   */
  int RoundScore = 0;
  /**
   * Random identifier for the current round; 0 means no round has started, which FirstHole checks
   * before asking to replace one.
   */
  float RoundID =0;
  /**
   * Log text kept for the whole run; log() appends timestamped lines, LogScreen shows it and
   * EmailLog sends it as a message body.
   */
  private StringBuffer sblog = new StringBuffer();
  /**
   * Whether a marked spot is active; toggled by Mark Current Location and cleared by End Current
   * Mark Location.
   */
  boolean mark = false;
  /**
   * Hole count of the selected course, parsed in SelectCourseScreen; bounds Goto Hole and tells
   * AddHoleScreen when to offer Done instead of Next.
   */
  int totalHoles = 0;
  /**
   * Name of the selected course, sent as cname on server posts and shown in hole titles.
   */
  String GCourse = "";
  /**
   * Name of the course whose hole data is loaded; FirstHole compares against it to decide whether
   * to download again.
   */
  private String DCourse = "";
  private String XMLUrl;
  /**
   * Text entered on the search screen; FindCourse and SearchCourse only download in search mode
   * when it is set, then clear it.
   */
  String strSearch= "";
  
  /**
   * Capacity of each parsed-XML array, 51200 slots; DownloadXML and DownloadCourseXML stop storing
   * elements once this many are filled.
   */
  private static final int BUFFERSIZE = 50*1024;
  /**
   * Course-list element names, in document order; slot i here pairs with _pelement[i], and a null
   * slot marks the end of downloaded data.
   */
  private String[] _pnode = new String[BUFFERSIZE];
  /**
   * Text of each course-list element, in step with _pnode; SelectCourseScreen reads the two slots
   * after a matching name as hole count and hole-data location.
   */
  private String[] _pelement = new String[BUFFERSIZE];
  /**
   * Hole-data element names in document order; a "Hole<n>" entry is followed at fixed offsets by
   * that hole's coordinates and optional extra points.
   */
  private String[] _pcnode = new String[BUFFERSIZE];
  /**
   * Text of each hole-data element, in step with _pcnode; missing text is stored as "NULL", which
   * the lookups treat as no value.
   */
  private String[] _pcelement = new String[BUFFERSIZE];
  /**
   * Club names from the downloaded clubs document, or the array loaded from the persistent store;
   * its length being 0 or 50 tells the display to use the default Clubs names.
   */
  String[] _club = new String[50]; 
  /**
   * Element names matching _club slot by slot.
   */
  String[] _peclub = new String[50];
  
  
  /**
   * Front, middle and back green points captured on AddHoleScreen for the hole being recorded; 0
   * means not yet set, and reSetValues clears them for each new hole.
   */
  double 
    flat=0, 
    flon=0, 
    mlat=0, 
    mlon=0, 
    blat=0, 
    blon=0;
  /**
   * Description of extra point 1 on the hole being recorded; "" means the slot is unset. The same
   * pattern repeats for points 2 to 5 below.
   */
  String o1dis="";
  double
    o1lat=0, 
    o1lon=0;
  String o2dis="";
  double
    o2lat=0, 
    o2lon=0;
  String o3dis="";
  double
    o3lat=0, 
    o3lon=0;
  String o4dis="";
  double
    o4lat=0, 
    o4lon=0;
  String o5dis="";
  double
    o5lat=0, 
    o5lon=0;
  
  //setting defaults values
  private static int _interval = 1;
  private static Vector _previousPoints;
  private static float _altitudes[];    
  private static float _horizontalDistances[];    
  /**
   * Switches DownloadXML from the course-list arrays to the club arrays; OptionScreen sets it only
   * around the club download.
   */
  boolean downloadclubs = false;
  /**
   * Record store name that holds the twelve settings records.
   */
  private static String name = "BBGPSGolf"; 
  /**
   * Saved login, record 1; also names the file downloaded by the "m" search option and, with
   * password, enables the score in hole titles.
   */
  String login = "";
  String password = ""; 
  /**
   * Course-list location used by the "f" search option; saved as record 3 and editable as Server
   * Address in options.
   */
  private String _hostName = "http://www.server.example/data/course.xml";
  
  /**
   * Settings are one- or few-letter codes saved as records 4 to 12 in this order: units, show fix,
   * search option, country, show hole points, speed unit, show speed, show score, connection
   * method.
   */
  String _units = "y";
  private String _ShowCords = "f";
  /**
   * Search option code: "f" all courses, "c" by country, "m" the user's own list, "s" by name;
   * FindCourse sends any other value down its search branch.
   */
  private String searchoption ="f";
  private String mycountry ="Canada";
  private String _ShowAllCords = "f";
  /**
   * Speed unit code; "m" shows miles per hour and every other value shows kilometres per hour.
   */
  private String _speedin = "k";
  private String _ShowSpeed = "f";
  String _ShowScore = "t";
  /**
   * Connection code read by both download methods: "tcp" and "mds" open the given URL with
   * different deviceside suffixes, "file" and "dfile" read XML files from the card or device
   * store.
   */
  private String TCPConnection = "tcp";
  /**
   * Default club names offered when marking a spot (indexes 0 to 14) and shown when no downloaded
   * clubs are present.
   */
  String[] Clubs = {
      "Driver",
      "3 Wood",
      "5 Wood",
      "2 Iron",
      "3 Iron",
      "4 Iron",
      "5 Iron",
      "6 Iron",
      "7 Iron",
      "8 Iron",
      "9 Iron",
      "PW",
      "SW",
      "LW",
      "GW"
      };
  private long _startTime;
  private float _verticalDistance;
  private ListField _listField;    
  /**
   * Status field at the bottom of the current hole or add-hole screen; each new screen gets a
   * fresh EditField, and the listener writes into whichever one this field holds at that moment.
   */
  private EditField _status;
  private String _oldmessageString;
  /**
   * Provider started by startLocationUpdate; the main screen's close() resets it and removes its
   * listener.
   */
  private LocationProvider _locationProvider;
  /**
   * Course choice built by FindCourseScreen or SearchCourseScreen; SelectCourseScreen reads the
   * selection from this shared field, so it must have been created first.
   */
  private ObjectChoiceField _course;
  
  //Atan
  public static double atan(double x)
  {
    // Arctangent built only from multiply, divide and add: negative input is mirrored, input above
    // 1 is inverted, then 30° steps shrink the argument before a small rational approximation.
    boolean negateResult = false;
         boolean invert = false;
         int sp = 0;
         // Uses atan(−x) = −atan(x), so the rest of the method works on x ≥ 0.
         if (x < 0) 
         {
                 x = -x;
                 negateResult = true;
         }
         // Uses atan(x) = π/2 − atan(1/x), bringing x into [0, 1]; the subtraction is undone at
         // the end.
         if (x > 1.0) 
         {
                 x = 1/x;
                 invert = true;
         }

         // Each pass replaces x by tan(atan(x) − 30°) and counts the step in sp; for x = 1 (45°)
         // two passes give about 0.268 and then −0.268, and the loop stops.
         while (x > 0.2617993877991494) 
         {
                 ++sp;
                 double a = x + SQRT3;
                 a = 1/a;
                 x *= SQRT3;
                 x--;
                 x *= a;
         }

         // Rational approximation for small arguments; its slope at 0 is 0.60310579 +
         // 0.55913709/1.4087812 ≈ 1, matching atan near zero. For x = −0.268 it gives about
         // −0.2618 (−15°).
         double x2 = x*x;
         double a = x2 + 1.4087812;
         a = 0.55913709/a;
         a += 0.60310579;
         a -= x2 * 0.05160454;
         a *= x;

         // Adds 30° (π/6) back for each reduction step; in the x = 1 example −0.2618 + 2 × 0.5236
         // = 0.7854, which is π/4.
         while (sp > 0) 
         {
                 a += 0.5235987755982988;
                 --sp;
         }
         // Undoes the inversion first and then the sign, the reverse of the order they were
         // applied.
         if (invert) a = 1.57079632679489661923 - a;
         if (negateResult) a = -a;
         return a;
  }

 //Atan2
 public double atan2(double opp, double adj)
 {
   // Returns an angle in (−π, π] from the quadrant of (adj, opp). GetYards passes two non-negative
   // square roots, so there it always lands in [0, π/2]. Example: opp = 1, adj = −1 gives
   // |atan(−1)| = π/4, then π − π/4 = 3π/4.
   double angle = 0;
           //atan gives a result in range Pi/2 to -Pi/2

           //first determine if adjacent equals zero but protect yourself from divide by zero
           if (Math.abs(adj) < 0.0001)
                   angle = 1.5707963267948966192; //angle is 90 degrees (converted to radians)
           else
                   //get the inverse tangent of the opposite over the adjacent
                   angle = Math.abs(atan(opp/adj));

           //determine if we need to adjust the angle based on the direction of the adjacent
           if (adj < 0)
                   //the adjacent is in the left half plane
                   //so subtract the ArcTan value from PI
           angle=(Math.PI-angle);

           //determine if we need to adjust the angle based on the direction of the opposite
           if (opp < 0)
                   //the opposite is in the lower half plane
                   //so simply give the angle the negative sign
         angle=-angle;

   // An |adj| below 0.0001 counts as exactly ±90°, so a near-zero adjacent never reaches the
   // division.
   return(angle);
 }
 
 //string replace all method
 String replaceAll(String text, String searchString, String replacementString)
  {
   // Rebuilds the text by cutting at each occurrence from the front; callers strip "\n" from
   // server replies, so "1\n" becomes "1", and AddHoleScreen swaps coordinate pairs inside its
   // parameter string.
   StringBuffer sBuffer = new StringBuffer();
   int pos = 0;
   
   while ((pos = text.indexOf(searchString)) != -1) 
   {
     sBuffer.append(text.substring(0, pos) + replacementString);
     // Continues after the replaced match, so replacement text is never searched again.
     text = text.substring(pos + searchString.length());
   }
   sBuffer.append(text);
   
   return sBuffer.toString();
  }
 
 //url encode method for the values of a posted form
 String urlEncode(String text)
  {
   // Percent-encodes a form value from its UTF-8 bytes: letters, digits and -_.* pass through and
   // every other byte becomes %XX, so a space is %20, not +. Example: "Pine Ridge" becomes
   // "Pine%20Ridge" and "é" becomes "%C3%A9".
   StringBuffer sBuffer = new StringBuffer();
   byte[] bytes;
   try
   {
     bytes = text.getBytes("UTF-8");
   }
   catch(java.io.UnsupportedEncodingException e)
   {
     // Falls back to the platform default encoding only if UTF-8 is unsupported.
     bytes = text.getBytes();
   }
   for(int i = 0; i < bytes.length; i++)
   {
     // Masks to 0–255 so bytes above 127 do not sign-extend into negative values and index the hex
     // table correctly.
     int b = bytes[i] & 0xFF;
     if((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9') || "-_.*".indexOf(b) != -1)
       sBuffer.append((char) b);
     else
       sBuffer.append('%').append("0123456789ABCDEF".charAt(b >> 4)).append("0123456789ABCDEF".charAt(b & 15));
   }
   return sBuffer.toString();
  }
 
 //log method
 final void log (String log)
 {
   // Each entry gets the current date and time in brackets and its own line.
   sblog.append("[" + new Date().toString() + "] - " + log + "\n");
 }
 
 //display log
 private void DisplayLog()
 {
  System.out.println(sblog.toString()); 
 }
 
 /**
  * Asks whether a follow-up is wanted and opens a new message with the log as body either way;
  * only the subject differs between the two answers.
  */
 final void EmailLog()
 {
   String[] str={"No", "Yes"};
   int responce;
   String strTxt = "Would you like a follow up email from this log?";
   responce = Dialog.ask(strTxt, str, 0);
   if(responce == 1)
   {
     Invoke.invokeApplication(2, new MessageArguments("new", "support@server.example", "Follow up: Email BBGPSGolf Log file", sblog.toString()));
   }
   else
   {
     Invoke.invokeApplication(2, new MessageArguments("new", "support@server.example", "Email BBGPSGolf Log file", sblog.toString()));
   }
 }
 
 // Opens Database
  private void openDB()
  {
    // Loads the twelve settings records in fixed order, creating them from the current field
    // values on first run.
    try
    {
      RecordStore rs = RecordStore.openRecordStore (name,true);
      int numofrecords = rs.getNumRecords();
      
      // Any count other than 0 or 12 deletes and recreates the store, so a store with a different
      // layout falls back to defaults instead of being read at wrong positions.
      if(numofrecords != 12 && numofrecords != 0 ) //checks if the database is not full with 12 records or 0 records
      {
        rs.closeRecordStore ();
        RecordStore.deleteRecordStore (name);
        rs = RecordStore.openRecordStore (name, true );          
        numofrecords = 0;
      }
      
      // Adds records in the order saveoptions later overwrites by ID; a fresh store numbers its
      // first record 1, so login is record 1 and TCPConnection record 12.
      if(numofrecords == 0) //if there are 0 records add them
      {
        byte []lbytes = login.getBytes();
        rs.addRecord(lbytes, 0, lbytes.length);
        
        byte []pbytes = password.getBytes();
        rs.addRecord(pbytes, 0, pbytes.length);
        
        byte []hbytes = _hostName.getBytes();
        rs.addRecord(hbytes, 0, hbytes.length);
        
        byte []ubytes = _units.getBytes();
        rs.addRecord(ubytes, 0, ubytes.length);
        
        byte []sbytes = _ShowCords.getBytes();
        rs.addRecord(sbytes, 0, sbytes.length);
        
        byte []sobytes = searchoption.getBytes();
        rs.addRecord(sobytes, 0, sobytes.length);
        
        byte []mbytes = mycountry.getBytes();
        rs.addRecord(mbytes, 0, mbytes.length);
        
        byte []sabytes = _ShowAllCords.getBytes();
        rs.addRecord(sabytes, 0, sabytes.length);
        
        byte []spbytes = _speedin.getBytes();
        rs.addRecord(spbytes, 0, spbytes.length);   
        
        byte []ssbytes = _ShowSpeed.getBytes();
        rs.addRecord(ssbytes, 0, ssbytes.length);  
        
        byte []scbytes = _ShowScore.getBytes();
        rs.addRecord(scbytes, 0, scbytes.length);
        
        byte []tcpbytes = TCPConnection.getBytes();
        rs.addRecord(tcpbytes, 0, tcpbytes.length);
        
        if (rs != null)
        {
          rs.closeRecordStore ();
        }      
      }
      else //there are 12 records toload them up
      {
        //loades info from database
        for(int i=1; i<13; i++){
           byte[] data = rs.getRecord(i);
           if( i==1 && data != null)
           {
             login = new String(data,0,data.length);
           }
           else if ( i==2 && data != null)
           {
             password = new String(data,0,data.length);
           }
           else if( i==3)
           {
             _hostName= new String(data,0,data.length);
           }
           else if( i==4)
           {
             _units= new String(data,0,data.length);
           }
           else if(i==5)
           {
             _ShowCords = new String(data,0,data.length);
           }
           else if(i==6)
           {
             searchoption = new String(data,0,data.length);
           }
           else if(i==7)
           {
             mycountry = new String(data,0,data.length);
           }
           else if(i==8)
           {
             _ShowAllCords = new String(data,0,data.length);
           }
           else if(i==9)
           {
             _speedin = new String(data,0,data.length);
           }
           else if(i==10)
           {
             _ShowSpeed = new String(data,0,data.length);
           }
           else if(i==11)
           {
             _ShowScore = new String(data,0,data.length);
           }
           else if(i==12)
           {
             TCPConnection= new String(data,0,data.length);
           }
        }
        if (rs != null)
        {
          rs.closeRecordStore ();
        }     
      }  
    }
    catch(Exception e)
    {
      System.out.println(e.toString()); 
      log(e.toString());
    }
  } 
  
  final void reSetValues()
  {
      // Clears the front/middle/back points and all five extra points of the hole being recorded;
      // 0 and "" are the unset markers AddHoleScreen and the listener test.
      flat=0;
      flon=0;
      blat=0;
      blon=0;      
      mlat=0;
      mlon=0;
      o1dis="";
      o1lat=0;
      o1lon=0;
      o2dis="";
      o2lat=0;
      o2lon=0;
      o3dis="";
      o3lat=0;
      o3lon=0;
      o4dis="";
      o4lat=0;
      o4lon=0;
      o5dis="";
      o5lat=0;
      o5lon=0;  
  }
  
  final void httpPost(String url, String params)
  {  
   // Posts params as a form body to url as given, without the connection suffix DownloadXML adds,
   // and reads the full reply into RFromServer for the caller to inspect.
   HttpConnection httpConn = null;
   OutputStream os = null;
   InputStream is = null;
   // Cleared first so callers never see the previous post's reply after a failure.
   RFromServer = "";
   try{ 
     //HTTP Version & User Agent String
       System.out.println("URL: "+ url);
       log("URL: "+ url);
       log("Params: "+ params);
       httpConn = (HttpConnection)Connector.open(url);

       httpConn.setRequestMethod(HttpConnection.POST);
       httpConn.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Confirguration/CLDC-1.0");
       httpConn.setRequestProperty("Accept_Language","en-US");          

       httpConn.setRequestProperty("Content-Type","application/x-www-form-urlencoded"); 
        System.out.println("Request Method for this connection is " + httpConn.getRequestMethod());
        System.out.println("URL in this connection is " + httpConn.getURL());
        System.out.println("Protocol for this connection is " + httpConn.getProtocol());
        System.out.println("This object is connected to " + httpConn.getHost() + " host");
        System.out.println("HTTP Port in use is " + httpConn.getPort());
        System.out.println("Query parameter in this request are  " + httpConn.getQuery());
        
        log("Request Method for this connection is " + httpConn.getRequestMethod());
        log("URL in this connection is " + httpConn.getURL());
        log("Protocol for this connection is " + httpConn.getProtocol());
        log("This object is connected to " + httpConn.getHost() + " host");
        log("HTTP Port in use is " + httpConn.getPort());
        log("Query parameter in this request are  " + httpConn.getQuery());
             
        // The body is written before the input stream opens; opening the input stream is what
        // sends the request and waits for the response.
        os = httpConn.openOutputStream();
        os.write(params.getBytes());
       
        int chr;
        StringBuffer sb=new StringBuffer();
       
        is = httpConn.openDataInputStream();
        //now is the call to getting a response back
        while((chr = is.read()) != -1){
            // Each byte becomes one char, so a multi-byte UTF-8 reply is not decoded; success
            // checks only compare against "1".
            sb.append((char) chr);
        }
        
        System.out.println("From the Server:\n" + sb.toString()); 
        log("Responce from the Server:" + sb.toString());
        RFromServer = sb.toString(); 
      }
      catch(Exception e){
       // On any failure the error is logged and shown, and RFromServer stays "", which callers
       // then treat as a failed update.
       log(e.toString());
       Dialog.alert(e.toString() + ".  Please email support@server.example and report this issue."); 
      }
      finally{
        // Closes output, input and connection in turn; close errors are ignored since the reply is
        // already stored.
        try{
          if(os != null)
            os.close();
          if(is != null)
            is.close();
          if(httpConn != null)
            httpConn.close();
        }
        catch(IOException e){  
          // close method can throw an IOException
          // we'll have to ignore it.
        }
      }
  }  
 
  //Adds Location
 public int AddLoc(int ahole, String ades, double alat, double alon)
 {
   // Posts the current fix as a new extra point for currentHole (the ahole argument is not what is
   // sent) and returns 1 only on a "1" reply.
   int updatedok = 0;
   try
   { 
     //calculated number
     int Numb = GetNumberOfItemsOnHole(currentHole);
     // Numbers the point one past those already on the hole, so a hole with two extra points sends
     // n=3; HoleScreen hides this action once five exist.
     Numb++;
     String url = "http://www.server.example/wap/add.php";
     String prams = "a=AddLoc&pin=" + _pin + "&Hole=" + currentHole + "&lat="+ alat + "&lon="+ alon+ "&ades=" + urlEncode(ades)+ "&cname="+urlEncode(GCourse)+"&n="+Numb;
     httpPost(url, prams);
     String strTemp = RFromServer;
     strTemp = replaceAll(strTemp, "\n", "");
     if(strTemp.equals("1"))
        updatedok = 1;
     else
       Dialog.alert("There was a problem updating the Database."); 
   }
   catch(Exception e){
     log(e.toString());
     Dialog.alert(e.toString() + ".  Please email support@server.example and report this issue."); 
     updatedok = 0;
    } 
   return updatedok;
 }

 //update location
 public int UpdateLoc(int ahole, String itemtoUpdate, double alat, double alon)
 {
   // Posts the current fix for the item name the user typed on currentHole; returns 1 only when
   // the reply, stripped of newlines, is "1".
   int updatedok = 0;
   try
   {
     String url = "http://www.server.example/wap/update.php";
     String prams = "a=UpdateLoc&pin="+_pin+"&Hole="+ currentHole + "&lat="+ alat + "&lon=" + alon + "&cname="+urlEncode(GCourse)+"&item="+itemtoUpdate;
     httpPost(url, prams);
     String strTemp = RFromServer;
     strTemp = replaceAll(strTemp, "\n", "");
     if(strTemp.equals("1"))
       updatedok = 1;
     else
       Dialog.alert("There was a problem updating the Database."); 
   }
   catch(Exception e)
   {
     log(e.toString());
     Dialog.alert(e.toString() + ".  Please email support@server.example and report this issue."); 
     updatedok = 0;
   } 
   return updatedok;
  }

 //Rebuild Course
  public void RebuildCourse()
  { 
    // Asks the server to rebuild the selected course; the reply is not checked.
    String url = "http://www.server.example/wap/rebuild.php";
    String params = "a=Rebuild&pin=" + _pin+ "&cname=" + urlEncode(GCourse);
    httpPost(url, params);
  }

  //number of items on a hole
  public int GetNumberOfItemsOnHole(int chole)
  {
    // Counts extra points on currentHole (not chole) by scanning the hole arrays. The expected
    // layout after a "Hole<n>" entry at i is front lat/lon at i+1, i+2, middle at i+3, i+4, back
    // at i+5, i+6, then each OtherkDis name with its latitude and longitude in the next two slots.
    int numberof = 0;
    int i = 0;
    if(_pcnode[0] != null)  
    {
      for(i = 0; i < _pcnode.length; i++)
      {
          if(_pcnode[i] != null)
          {
            // Exact name match, so searching "Hole1" does not hit "Hole10".
            if(_pcnode[i].equals("Hole" + currentHole))
              {
                // A slot counts only when its name matches and both coordinates are something
                // other than "null" in any case, which also rejects the "NULL" marker stored for
                // empty text. Example: Hole3 at index 40 checks _pcnode[47] and _pcelement[48] and
                // [49].
                if(_pcnode[i+7] != null && _pcnode[i+7].equals("Other1Dis") && !"null".equalsIgnoreCase(_pcelement[i+8]) && !"null".equalsIgnoreCase(_pcelement[i+9]))
                {               
                    numberof++;
                }
                if(_pcnode[i+10] != null && _pcnode[i+10].equals("Other2Dis") && !"null".equalsIgnoreCase(_pcelement[i+11]) && !"null".equalsIgnoreCase(_pcelement[i+12]))
                {      
                    numberof++;
                }
                if(_pcnode[i+13] != null && _pcnode[i+13].equals("Other3Dis") && !"null".equalsIgnoreCase(_pcelement[i+14]) && !"null".equalsIgnoreCase(_pcelement[i+15]))
                {            
                    numberof++;
                }
                if(_pcnode[i+16] != null && _pcnode[i+16].equals("Other4Dis") && !"null".equalsIgnoreCase(_pcelement[i+17]) && !"null".equalsIgnoreCase(_pcelement[i+18]))
                {          
                    numberof++;
                }
                if(_pcnode[i+19]!= null && _pcnode[i+19].equals("Other5Dis") && !"null".equalsIgnoreCase(_pcelement[i+20]) && !"null".equalsIgnoreCase(_pcelement[i+21]))
                {          
                    numberof++;
                }              
              }
              else if(_pcnode[i] != null && _pcnode[i].equals("Hole" + (currentHole + 1)))
              {                       
               // Reaching the next hole's entry ends the scan, returning 0 to 5.
               return numberof;
              }
          }
     }
   }
   return numberof;
  }
  
  public double GetYards(double lat1, double lon1, double lat2, double lon2)
  {
    // Haversine great-circle distance on a 6371 km sphere, returned in yards or metres by _units.
    // Example: points 0.001° of latitude apart give 6371 × 0.00001745 ≈ 0.1112 km, about 121.6
    // yards or 111.2 metres.
    double R = 6371; // km
    double dLat = (lat2 - lat1);
    double dLon = (lon2 - lon1);
    double a = 0;
    double b = 0;
    double c = 0;
    double d = 0;
    double Runits = 0;
    
     double x = Math.toRadians(dLat / 2);
     lat1 = Math.toRadians(lat1);
     lat2 = Math.toRadians(lat2);
     double y = Math.toRadians(dLon / 2);
     a = Math.sin(x) * Math.sin(x) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(y) * Math.sin(y);
     // Both arguments are non-negative, so atan2 returns the central half-angle in [0, π/2].
     b = atan2(Math.sqrt(a), Math.sqrt(1-a));
     c = 2 * b;
     d = R * c;
     if(_units.equals("y"))
       Runits = d * YRDS;
      else
       Runits = d * METERS;       
    return Runits;
  }
  
  public void updateClubArray(String node, String element, int x)
  {   
    //Makes sure that there is not a null element or node within the form
    if(node.equals(null) && element != null)
    {
      _peclub[x] = "NULL";
      _club[x] = element;
    }
    else if (node.equals(null) && element.equals(null))    
    {
      _peclub[x] = "NULL";
      _club[x] = "NULL";          
    }  
    else
    {
      // Fills slot x of the club arrays from one element of the clubs document, keeping club names
      // at the same indexes as their element names.
      _peclub[x] = node;
      _club[x] = element;
    }
  }
  
  //sets the node & element of Array in the correct spot
  public void updateCourseArray(String node, String element, int x)
  {
    //Makes sure that there is not a null element or node within the form
    if(node == null && element != null)
    {
      // Null names or text become the string "NULL", so every slot written is non-null and a null
      // slot still marks where the downloaded data ends.
      _pnode[x] = "NULL";
      _pelement[x] = element;
    }
    else if (node == null && element == null)    
    {
      _pnode[x] = "NULL";
      _pelement[x] = "NULL";          
    }  
    else if (node != null && element == null)    
    {
      _pnode[x] = node;
      _pelement[x] = "NULL";          
    }
    else
    {
      _pnode[x] = node;
      _pelement[x] = element;
    }
  }
  
  //download the XML file
  public void DownloadXML(String xmlFile)
  {
    // Fetches a course-list or clubs XML and stores every element's name and first text into the
    // course or club arrays, starting at slot 0.
    Object o = null;
    FileConnection fconn = null; 
    boolean contype = false;
    try
    {
      // "tcp" opens the URL with deviceside=true and "mds" with deviceside=false, choosing between
      // a direct device connection and one routed through a server.
      if(TCPConnection.equals("tcp")){
        o = Connector.open(xmlFile+";deviceside=true");
        log("DownloadXML:XML File: " + xmlFile+";deviceside=true");
      }
      else if(TCPConnection.equals("mds")){
        o = Connector.open(xmlFile+";deviceside=false");
        log("DownloadXML:XML File: " + xmlFile+";deviceside=false"); 
      }
      else if(TCPConnection.equals("file")){
        // The file modes ignore xmlFile and always read course.xml from the BBGPSGolf folder on
        // the card or in device storage.
        String fileurl = "file:///SDCard/BBGPSGolf/course.xml";
        fconn = (FileConnection)Connector.open( fileurl);
        log("DownloadXML:XML File: " + fileurl);
        contype = true;
      }
      else if(TCPConnection.equals("dfile")){
        String fileurl = "file:///store/BBGPSGolf/course.xml";
        fconn = (FileConnection)Connector.open( fileurl);
        log("DownloadXML:XML File: " + fileurl);
        contype = true;
      }
      DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
      DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
      docBuilder.isValidating();
      Document doc;
      if(contype == true)
      {
        doc = docBuilder.parse(fconn.openInputStream()); 
      }
      else
      {
        //parses the input Stream
        doc = docBuilder.parse(((InputConnection)o).openInputStream());
      }
      
      // normalize() merges adjacent text nodes, so an element's first child holds its whole text.
      doc.getDocumentElement().normalize();
      // The "*" tag name returns every element in document order, root first, which is what gives
      // the fixed index layout the lookups depend on.
      NodeList list = doc.getElementsByTagName("*");
      String _node = new String();
      String _element = new String();
      int i = 0;
      // Caps storage at the smaller array size, 50 for clubs and 51200 for courses, so a large
      // document cannot overrun.
      int limit = downloadclubs ? Math.min(_club.length, _peclub.length) : Math.min(_pnode.length, _pelement.length);
      for(i = 0; i<list.getLength() && i < limit; i++)
      {
        // Takes the first child of each element; when it has no children value is null, and when
        // the first child is an element its DOM value is null, so both end up as "NULL".
        Node value = list.item(i).getChildNodes().item(0);
        _node = list.item(i).getNodeName();
        _element = value == null ? null : value.getNodeValue();
        if(downloadclubs == false)
          updateCourseArray(_node, _element, i);
        else
          updateClubArray(_node, _element, i);
      }
      // Logs how many elements were stored, at most the array limit.
      System.out.println("i should not be bigger then " + BUFFERSIZE + ".  i=" + i);
      log("i should not be bigger then " + BUFFERSIZE + ".  i=" + i);
  }
  catch(Exception e){
      String execption = e.toString();
      System.out.println(execption);
      log(execption);
      // Recognised failures are matched by their exact toString text to give specific advice; any
      // other wording falls through to the generic alert. An empty country document produces the
      // no-courses message.
      if(searchoption.equals("c") && execption.equals("org.xml.sax.SAXParseException: Expecting an element.") == true)
      {
       Dialog.alert(mycountry+" does not have any courses to download"); 
      }
      else if(downloadclubs == true && execption.equals("org.xml.sax.SAXParseException: Expecting a system identifier.") == true)
      {
       Dialog.alert("Please go to the web site and select some clubs. \nSetting default clubs");
      }
      else if(execption.equals("java.io.IOException: Tunnel failed") == true)
      {
       Dialog.alert("Failed to make a " + TCPConnection + " connection.  Try switching it under options."); 
      }
      else if(execption.equals("java.io.IOException: Invalid url parameter.") == true)
      {
       Dialog.alert("Failed to make a " + TCPConnection + " connection.  Try switching it under options."); 
      } 
      else if(execption.equals("net.rim.device.api.io.file.FileIOException: File not found") == true)
      {
       Dialog.alert("File not found.  Make sure the root of your SD card you have the BBGPSGolf folder with all of the XML files inside.");
      }
      else if(execption.equals("net.rim.device.api.io.file.FileIOException: File system error") == true)
      {
       Dialog.alert("File not found.  Make sure you have an SD Card, and it has the BBGPSGolf folder with all of the XML files inside.");
      }
      else
      {
       Dialog.alert(e.toString() + ".  Please email support@server.example and report this issue.");                                                                        
      }
    }
    finally{
      // Whichever of the network connection or file connection was opened is closed here, success
      // or failure.
      if( o != null ){
        try{
          ((Connection)o).close();
        }
        catch(IOException e){  
          // close method can throw an IOException
          // we'll have to ignore it.
        }
      }
      if(fconn != null ){
        try{
          fconn.close();
        }
        catch(IOException e){  
            // close method can throw an IOException
            // we'll have to ignore it.
        }
      }       
    }
  }

  //updating array of golf hole path's
  public void updateHolesArray(String node, String element, int x)
  {
    //Makes sure that there is not a null element or node within the form
    if(node == null && element != null)
    {
      // Same null handling as updateCourseArray; the hole lookups compare with
      // equalsIgnoreCase("null"), so the "NULL" marker reads as a missing value.
      _pcnode[x] = "NULL";
      _pcelement[x] = element;
    }
    else if (node == null && element == null)    
    {
      _pcnode[x] = "NULL";
      _pcelement[x] = "NULL";          
    }  
    else if (node != null && element == null)    
    {
      _pcnode[x] = node;
      _pcelement[x] = "NULL";          
    }
    else
    {
      _pcnode[x] = node;
      _pcelement[x] = element;
    }
  }
  
  //cleans Array
  public void CleanArray()
  {
    // Empties both course-list arrays with "" rather than null, so loops that stop at null scan
    // all 51200 slots; "" never equals the course-name tag, so counts stay right.
    for(int i=0; i < _pnode.length; i++)
    {
      _pnode[i] = "";
      _pelement[i] = "";
    }    
  }
  
//download the Course XML file
  public void DownloadCourseXML(String xmlFile)
  {
    // Fetches one course's hole data into _pcnode/_pcelement. Unlike DownloadXML, the file modes
    // use xmlFile as a file name under the BBGPSGolf folder.
    Object o = null;
    FileConnection fconn = null; 
    boolean contype = false;
    try
    {
      if(TCPConnection.equals("tcp")){
        o = Connector.open(xmlFile+";deviceside=true");
        log("DownloadCourseXML:XML File: " + xmlFile+";deviceside=true");
      }
      else if(TCPConnection.equals("mds")){
        o = Connector.open(xmlFile+";deviceside=false");
        log("DownloadCourseXML:XML File: " + xmlFile+";deviceside=false");
      } 
      else if(TCPConnection.equals("file")){
        fconn = (FileConnection)Connector.open( "file:///SDCard/BBGPSGolf/"+ xmlFile);
        log("DownloadCourseXML:XML File: file:///SDCard/BBGPSGolf/"+ xmlFile);
        contype = true;
      }
      else if(TCPConnection.equals("dfile")){
        fconn = (FileConnection)Connector.open( "file:///store/BBGPSGolf/"+ xmlFile);
        log("DownloadCourseXML:XML File: file:///store/BBGPSGolf/"+ xmlFile);
        contype = true;
      }
      DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
      DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
      docBuilder.isValidating();
      Document doc;
      if(contype == true)
      {
        doc = docBuilder.parse(fconn.openInputStream()); 
      }
      else
      {
        //parses the input Stream
        doc = docBuilder.parse(((InputConnection)o).openInputStream());
      }
      
      doc.getDocumentElement().normalize();
      NodeList list = doc.getElementsByTagName("*");
      String _node = new String();
      String _element = new String();
    int i = 0;
      // Caps at the hole arrays' 51200 slots.
      int limit = Math.min(_pcnode.length, _pcelement.length);
      for(i = 0; i<list.getLength() && i < limit; i++)
      {
        Node value = list.item(i).getChildNodes().item(0);
        _node = list.item(i).getNodeName();
        _element = value == null ? null : value.getNodeValue();
        updateHolesArray(_node, _element, i);
      }
    }
    catch(Exception e)
    {
       String execption = e.toString();
       System.out.println(execption);
       log("DownloadCourseXML:Exception " + execption);
       // Only connection failures get specific advice here; everything else shows the generic
       // alert.
       if(execption.equals("java.io.IOException: Tunnel failed") == true)
       {
        Dialog.alert("Failed to make a " + TCPConnection + " connection.  Try switching it under options."); 
       }
       else if(execption.equals("java.io.IOException: Invalid url parameter.") == true)
       {
        Dialog.alert("Failed to make a " + TCPConnection + " connection.  Try switching it under options."); 
       } 
       else
       {
        Dialog.alert(e.toString() + ".  Please email support@server.example and report this issue."); 
       }
    }
    finally{
    if( o != null ){
      try{
        ((Connection)o).close();
      }
      catch(IOException e){  
      // close method can throw an IOException
      // we'll have to ignore it.
      }
     }
    if(fconn != null ){
      try{
        fconn.close();
      }
      catch(IOException e){  
      // close method can throw an IOException
      // we'll have to ignore it.
      }
     }
    }
  }
  
  //Finds the Number of Courses In The Course List
  public int NumberOfCourseInDownloadedArray()
  {
    // Counts "CourseName" entries before the first null slot; an unset slot 0 means nothing was
    // downloaded and gives 0. The Find and Search screens size their name arrays with this count.
    int x=0;
        
    if(_pnode[0] != null)
    {
      for(int i=0; i < _pnode.length; i++)
      {
        if(_pnode[i] == null)
          break;
        else if(_pnode[i].equals("CourseName"))
          x++;
      }
    }
    return x;
  }
  
  //round method
  private static double round(double d, int decimal) {

    // create has many powers of 10 as there will be decimal places
    double powerOfTen = 1;
    // Builds 10^decimal, e.g. 1 for 0 decimals and 100 for 2.
    while (decimal-- > 0) {
      powerOfTen *= 10;
    }
    // Rounds half up by truncating and checking the fraction: 121.6 becomes 122 and 1.25 at one
    // decimal becomes 1.3. Truncation goes toward zero, so for negative input d2 is never ≥ 0.5;
    // callers pass distances and speeds.
    double d1 = d * powerOfTen;
    int d1asint = (int) d1;
    double d2 = d1 - d1asint;
    if (d2 >= 0.5) {
      return ( d1asint + 1) / powerOfTen;
    }
    return d1asint / powerOfTen;
  }
  
 //Static Main method - Main entry point for the application.
  public static void main(String[] args)
  {
    // Create a new instance of the application and make the currently
    // running thread the application's event dispatch thread.
    BBGPSGolf app = new BBGPSGolf();         //<-- is where the screens are loaded.
    // enterEventDispatcher runs the UI event loop on this thread and does not return while the
    // application runs.
    app.enterEventDispatcher(); //starts the application
  }
  
  //BBGPSGolf Constructor - Creates a new BBGPSGolf object   
  public BBGPSGolf()
  {
    // Builds the main screen, restores saved clubs, loads settings with openDB, then shows the
    // screen; openDB must finish before any screen reads the settings.
    BBGPSGolfScreen screen = new BBGPSGolfScreen();
    screen.setTitle(new net.rim.device.api.ui.component.LabelField("BB GPS Golf",1152921504606846976L));
    System.out.println(_pin);
    log("Hello World! \n PIN: " + _pin);
    // Access to the persistent object is done under its own lock.
    synchronized(store) 
    {
      // With nothing stored, _club keeps its default 50 empty slots, which the mark display treats
      // as no downloaded clubs.
      if (store.getContents() == null) 
      {
         System.out.println("Error");
         log("Error within Synchronized with the 'store' within the 'public BBGPSGolf' Constructor");
      }
      else
      {
        // Replaces _club with the stored array; its length then decides whether the mark display
        // uses it or the default names.
        _club = (String [] )store.getContents();
      }
    }
    openDB();
    _status = new EditField();
    pushScreen(screen);
  }
  
//Update the screen
  private void updateLocationScreen(final String msg)
  {
    // Update the display by creating a new runnable
    // and adding it to the event thread for the application
    invokeLater(new Runnable()
    {
      // invokeLater queues the text change on the event thread, so the listener never touches the
      // UI field from its own thread.
      public void run(){
        _status.setText(msg);
      }
    });
  }
  
  //Menu option Pick a Course
  private MenuItem _findGolfCourse = new MenuItem("Find Golf Course", 110, 10) 
  {
    // Each of these menu items simply calls the outer method of the same purpose when chosen.
    public void run() {
      FindCourse();
    }
  };
  
  //Menu Option Options
  private MenuItem _options = new MenuItem("Options", 110, 10) 
  {
    public void run() {
      viewOptions();
    }
  };
  
  //Menu Option Help
  private MenuItem _help = new MenuItem("Help", 110, 10) 
  {
    public void run() {
      viewHelp();
    }
  };
  
  //Menu Option View Logs
  private MenuItem _log = new MenuItem("View Logs", 110, 10) 
  {
    public void run() {
      viewLog();
    }
  };
  
  //Menu Option Email Logs
  private MenuItem _email = new MenuItem("Email Logs", 110, 10) 
  {
    public void run() {
      EmailLog();
    }
  };
  
  
  private boolean startLocationUpdate()
  {              
        // Starts GPS updates and returns true when a listener was installed. Called again for
        // every hole screen, it installs a fresh listener on the provider each time.
        boolean retval = false;
        try
        {
          // Null criteria asks for any available provider; null comes back when the device has
          // none.
          _locationProvider = LocationProvider.getInstance(null);
            if(_locationProvider == null)
            {
                // GPS is not supported on this device.
                Runnable showGpsUnsupportedDialog = new Runnable()
                {
                    // The alert and exit run on the event thread through invokeLater.
                    public void run()
                    {
                        Dialog.alert("GPS is not supported, that sucks!\nTry to Enable it?");
                        System.exit(1);
                    }
                };
                invokeLater(showGpsUnsupportedDialog);
            }
            else 
            {
                // Requests an update every _interval (1) seconds with 1-second timeout and maximum
                // age.
                _locationProvider.setLocationListener(new LocationListenerImpl(), _interval, 1, 1);
                retval = true;
            }
        }
        catch(LocationException le)
        {
            System.err.println("Failed to instantiate the LocationProvider object. That sucks!");
            System.err.println(le);
            // Failure to create the provider ends the application.
            System.exit(0);
        }
        // Shown only on hole 1; callers construct the hole screen first, so currentHole is already
        // set when this runs.
        if(currentHole == 1)
        {
          Dialog.alert("Starting GPS.  It could take 2 minutes.  You need clear view of the sky.");
        }
        return retval;
  }

  //Find Golf Course Method
  public void FindCourse()
  {
    // Loads the course list for the saved search option, asking before replacing an existing
    // cache, then always shows FindCourseScreen with whatever list is cached.
    int x=0;
    x = NumberOfCourseInDownloadedArray();
    if(searchoption.equals("f"))
    {
      // An empty cache downloads without asking; otherwise only a "Yes" clears the arrays and
      // downloads again.
      if(x==0)
      {
        DownloadXML(_hostName);
      }
      else
      {
        String[] str={"No", "Yes"};
        int responce = 0;
        String strTxt = "You already have " + x +" courses downloaded in cache, do you want to download the a course list?";
        responce = Dialog.ask(strTxt, str, 0);
        if(responce == 1)
        {
          CleanArray();
          DownloadXML(_hostName);
        }
      }
    }
    else if(searchoption.equals("c"))
    { 
      // Country mode first asks the server to build the country's file, then downloads it under
      // the country name with spaces turned to hyphens, e.g. "New Zealand" becomes
      // New-Zealand.xml.
      String parms = "a=country&pin="+ _pin + "&country=" + urlEncode(mycountry);
      String mycountryTrim = mycountry.replace(' ', '-');
      String curl = "http://www.server.example/data/" + mycountryTrim + ".xml";
      if(x==0)
      {
        httpPost("http://www.server.example/wap/buildxml.php", parms);
        String strTemp = RFromServer;
        strTemp = replaceAll(strTemp, "\n", "");
        // A failed build is reported but the download is still attempted.
        if(!strTemp.equals("1"))
          Dialog.alert("There was a problem building the xml file."); 
        DownloadXML(curl);          
      }
      else
      {
        String[] str={"No", "Yes"};
        int responce = 0;
        String strTxt = "You already have " + x +" courses downloaded in cache, do you want to download the a course list?";
        responce = Dialog.ask(strTxt, str, 0);
        if(responce == 1)
        {
          CleanArray();
          httpPost("http://www.server.example/wap/buildxml.php", parms);
          String strTemp = RFromServer;
          strTemp = replaceAll(strTemp, "\n", "");
          if(!strTemp.equals("1"))
            Dialog.alert("There was a problem building the xml file."); 
          DownloadXML(curl);
        }
      }
    }
    else if(searchoption.equals("m"))
    { 
      x=0;
      x = NumberOfCourseInDownloadedArray();
      // The "m" option downloads a list named after the saved login.
      String myurl = "http://www.server.example/data/" + login + ".xml";
      if(x==0)
      {
        DownloadXML(myurl);
      }
      else
      {
        String[] str={"No", "Yes"};
        int responce = 0;
        String strTxt = "You already have " + x +" courses downloaded in cache, do you want to download the a course list?";
        responce = Dialog.ask(strTxt, str, 0);
        if(responce == 1)
        {
          CleanArray();
          DownloadXML(myurl);
        }
      }
    }
    else 
    {
      // Search mode only downloads after the search screen has set strSearch; on first entry it
      // skips the download and FindCourseScreen shows the name field.
      if(x==0 && strSearch != "")
      {
        DownloadXML("http://www.server.example/wap/course.xml");
        strSearch = "";
      }
      else if(strSearch != "")
      {
        String[] str={"No", "Yes"};
        int responce = 0;
        String strTxt = "You already have " + x +" courses downloaded in cache, do you want to download the a course list?";
        responce = Dialog.ask(strTxt, str, 0);
        if(responce == 1)
        {
          CleanArray();
          DownloadXML("http://www.server.example/wap/course.xml");
        }
      }
    }
    FindCourseScreen findCourseScreen = new FindCourseScreen();
    pushScreen(findCourseScreen);
  }
  
//Search for a Golf Cousre Method
  public void SearchCourse()
  {
     // Search always clears the cached list before downloading, then shows the results screen.
     if(strSearch != "")
      {
        CleanArray();
        DownloadXML("http://www.server.example/wap/course.xml");
        strSearch = "";
      }
    SearchCourseScreen searchCourseScreen = new SearchCourseScreen();
    pushScreen(searchCourseScreen);
  }

// Select A Golf Course Method
  public void SelectCourse()
  {
    SelectCourseScreen selectCourseScreen = new SelectCourseScreen();
    pushScreen(selectCourseScreen);
  }
  
 //Start the round
  
  public void FirstHole(String XMLFile,String CouseName, String NumOfHoles)
  {
    // Starts or restarts a round, loads the course's hole data when needed, then opens hole 1 with
    // GPS running.
    Random generator = new Random();
    generator.setSeed(System.currentTimeMillis());
    String[] str={"No", "Yes"};
    int responce = 0;
    String strTxt = "You already have a golf round going.  Do you want to Start a new Round?";
    // With no round, a random ID starts one; with a round going, "Yes" resets the score and draws
    // a new ID, while "No" keeps both.
    if (RoundID == 0 )
    {
      RoundID = generator.nextFloat(); 
    }
    else
    {   
      responce = Dialog.ask(strTxt, str, 0);
      if (responce == 1)
      {
        RoundScore = 0;
        RoundID = generator.nextFloat(); 
      }
    }
    // If CouseName is not the String held in DCourse (compared by reference), the hole data is
    // downloaded without asking; otherwise the user chooses whether to download it again.
    if(CouseName != DCourse)
    {
      DCourse = CouseName;
      DownloadCourseXML(XMLFile);
    }
    else
    {
      responce = 0;
      strTxt = "You already have " + DCourse +" downloaded in cache, do you want to download the course again?";
      responce = Dialog.ask(strTxt, str, 0);
      if(responce == 1)
      {
        DownloadCourseXML(XMLFile);
        DCourse = CouseName;
      }
    }
    // Leaves add-hole mode so the listener shows distances instead of captured points.
    addNewCourse = false; // sets this to false for next hole    
    // HoleScreen(true, …) sets currentHole to 1 in its constructor, before GPS starts.
    HoleScreen holeScreen = new HoleScreen(true, 1, false);
    _status = new EditField();
    
    if(startLocationUpdate()){}
    // The status field is added after the screen's own setup, so listener text appears at the
    // bottom.
    holeScreen.add(_status);
    pushScreen(holeScreen);
  }
  
  //Previous Hole Method
  public void PrevHole()
  {
    // HoleScreen(false, −1, false) steps currentHole down by one; the new screen is pushed on top,
    // leaving earlier hole screens on the stack.
    HoleScreen holeScreen = new HoleScreen(false,-1, false);
    _status = new EditField();
    
    if(startLocationUpdate()){}
    holeScreen.add(_status);
    pushScreen(holeScreen);
  }
  
  //Next Hole Method
  public void NextHole()
  {
    // HoleScreen(false, 1, false) steps currentHole up by one; the earlier hole screen stays
    // beneath on the stack.
    HoleScreen holeScreen = new HoleScreen(false, 1, false);
    _status = new EditField();
    
    if(startLocationUpdate()){}
    holeScreen.add(_status);
    pushScreen(holeScreen);
    }
  
  
  //Goto Hole Method
  public void GotoHole(int Hole)
  { 
    // With GoTo true the constructor sets currentHole to Hole directly; the Goto Hole item has
    // already checked 1 ≤ Hole ≤ totalHoles.
    HoleScreen holeScreen = new HoleScreen(false, Hole, true);
    _status = new EditField();
    
    if(startLocationUpdate()){}
    holeScreen.add(_status);
    pushScreen(holeScreen);
  }
    
 //Shows the Help Screen Method
  public void viewHelp()
  {
   HelpScreen helpScreen = new HelpScreen();
   pushScreen(helpScreen);
  }

  //Shows The Log Screen Method
  public void viewLog()
  {
   LogScreen logScreen = new LogScreen();
   pushScreen(logScreen);   
  }
  
  //Add Hole Method
  public void addHole()
  {
    // Turns on add mode before GPS starts, so the first fix already shows the captured-points
    // view.
    addNewCourse = true;
    AddHoleScreen addHoleScreen = new AddHoleScreen();
    _status = new EditField();
    
    if(startLocationUpdate()){}
    addHoleScreen.add(_status);
    pushScreen(addHoleScreen);
  }
  
  //Add Course To DB Method
  public void addCourse()
  {
    AddCourseScreen addCourseScreen = new AddCourseScreen();
    pushScreen(addCourseScreen);
  }
  
  //Shows The Options Screen method
  public void viewOptions()
  {
    OptionScreen optionScreen = new OptionScreen();
    pushScreen(optionScreen);
  }
  
  //store object
  static PersistentObject store =
    PersistentStore.getPersistentObject( 8843625905088754442L );
  
  //Location Listener Method
  private class LocationListenerImpl implements LocationListener
    {
        private int captureCount; // Count of number of position captures
        private int sendCount; // Count of number of successful sends
        public void locationUpdated(LocationProvider provider, Location location)
        {
          // Each valid fix rebuilds the whole status text from the current hole's data; invalid
          // fixes go to the waiting branch below.
          if(location.isValid())
          {                        
              StringBuffer sb = new StringBuffer();
              double longitude = location.getQualifiedCoordinates().getLongitude();
              double latitude = location.getQualifiedCoordinates().getLatitude();
              double lat1 = latitude;
              double lon1 = longitude;
              float speed = 0;
              String NMEA_MIME = "application/X-jsr179-location-nmea";
              // Satellite count comes from the "satellites" extra info, falling back to the raw
              // NMEA text, and is shown as is in the GPS line.
              String satCountStr = location.getExtraInfo("satellites");
              if (satCountStr == null)
                {
                    satCountStr = location.getExtraInfo(NMEA_MIME);
                }
              QualifiedCoordinates qc = location.getQualifiedCoordinates();
              // Horizontal accuracy in metres, shown after the fix when coordinates are displayed.
              float accuracy = qc.getHorizontalAccuracy();
              // Speed from the provider in metres per second, converted below.
              speed = location.getSpeed();
              double 
              flat2=0, 
              flon2=0, 
              mlat2=0, 
              mlon2=0,
              blat2=0, 
              blon2=0,
              o1latitude=0, 
              o1longitude=0, 
              o2latitude=0, 
              o2longitude=0,
              o3latitude=0, 
              o3longitude=0, 
              o4latitude=0, 
              o4longitude=0,
              o5latitude=0, 
              o5longitude=0;
              
              String 
              s1="", 
              s2="", 
              s3="", 
              s4="", 
              s5="";
             
              int i=0;
              // Finds the current hole's block and reads its six green coordinates from the fixed
              // offsets i+1 to i+6; if the hole is not found they stay 0, which triggers the
              // no-information message.
              if(_pcnode[0] != null)  
              {
                flat2=0; 
                flon2=0; 
                mlat2=0; 
                mlon2=0;
                blat2=0; 
                blon2=0;
                
                for(i=0; i<_pcnode.length; i++)
                {
                    if(_pcnode[i] != null)
                    {
                      if(_pcnode[i].equals("Hole" + currentHole))
                        {
                         flat2 = Double.parseDouble(_pcelement[i+1]);
                         flon2 = Double.parseDouble(_pcelement[i+2]);
                         mlat2 = Double.parseDouble(_pcelement[i+3]);
                         mlon2 = Double.parseDouble(_pcelement[i+4]);
                         blat2 = Double.parseDouble(_pcelement[i+5]);
                         blon2 = Double.parseDouble(_pcelement[i+6]);
                        
                         // An extra point is read only when its name slot matches and both
                         // coordinates are present; s1 takes the description text held in the name
                         // slot's own element.
                         if(_pcnode[i+7] != null && _pcnode[i+7].equals("Other1Dis") && !"null".equalsIgnoreCase(_pcelement[i+8]) && !"null".equalsIgnoreCase(_pcelement[i+9]))
                         {
                             s1 = _pcelement[i+7];
                             o1latitude = Double.parseDouble(_pcelement[i+8]);
                             o1longitude = Double.parseDouble(_pcelement[i+9]);
                         }
                         if(_pcnode[i+10] != null && _pcnode[i+10].equals("Other2Dis") && !"null".equalsIgnoreCase(_pcelement[i+11]) && !"null".equalsIgnoreCase(_pcelement[i+12]))
                         {
                             s2 = _pcelement[i+10];
                             o2latitude = Double.parseDouble(_pcelement[i+11]);
                             o2longitude = Double.parseDouble(_pcelement[i+12]);
                         }
                         if(_pcnode[i+13] != null && _pcnode[i+13].equals("Other3Dis") && !"null".equalsIgnoreCase(_pcelement[i+14]) && !"null".equalsIgnoreCase(_pcelement[i+15]))
                         {         
                             s3 = _pcelement[i+13];
                             o3latitude = Double.parseDouble(_pcelement[i+14]);
                             o3longitude = Double.parseDouble(_pcelement[i+15]);
                         }
                         if(_pcnode[i+16]!= null && _pcnode[i+16].equals("Other4Dis") && !"null".equalsIgnoreCase(_pcelement[i+17]) && !"null".equalsIgnoreCase(_pcelement[i+18]))
                         {
                             s4 = _pcelement[i+16];
                             o4latitude = Double.parseDouble(_pcelement[i+17]);
                             o4longitude = Double.parseDouble(_pcelement[i+18]);
                         }
                         if(_pcnode[i+19] != null && _pcnode[i+19].equals("Other5Dis") && !"null".equalsIgnoreCase(_pcelement[i+20]) && !"null".equalsIgnoreCase(_pcelement[i+21]))
                         {
                             s5 = _pcelement[i+19];
                             o5latitude = Double.parseDouble(_pcelement[i+20]);
                             o5longitude = Double.parseDouble(_pcelement[i+21]);
                         }
                        }
                        else if(_pcnode[i] != null && _pcnode[i].equals("Hole" + (currentHole + 1)))
                        {                       
                         // Stops at the next hole's entry so later holes' points are never mixed
                         // in.
                         break;
                        }
                    }
                  }
               }
              // Distances from the fix to front, middle and back, plus d, the front-to-back depth
              // shown as GD.
              double f = GetYards(lat1, lon1, flat2, flon2);
              double m = GetYards(lat1, lon1, mlat2, mlon2);
              double b = GetYards(lat1, lon1, blat2, blon2);
              double d = GetYards(flat2, flon2, blat2, blon2);
              
              double o1 = 0;
              double o2 = 0;
              double o3 = 0;
              double o4 = 0;
              double o5 = 0;
              
              // Extra-point distances are computed only for slots found on this hole.
              if(s1 != "")
              {
                o1 = GetYards(lat1, lon1, o1latitude, o1longitude);
              }
              if(s2 != "")
              {
                o2 = GetYards(lat1, lon1, o2latitude, o2longitude);
              }
              if(s3 != "")
              {
                o3 = GetYards(lat1, lon1, o3latitude, o3longitude);
              }
              if(s4 != "")
              {
                o4 = GetYards(lat1, lon1, o4latitude, o4longitude);
              }
              if(s5 != "")
              {
                o5 = GetYards(lat1, lon1, o5latitude, o5longitude);
              }
              //Determin Marked Lootion if there is one
              m1 = 0; 
              // The marked distance is recomputed on every fix, so it follows the player after the
              // spot is fixed.
              if(mark)
                m1 = GetYards(lat1, lon1, marklat, marklon);
                       
              String DisplayUnit = null;
              if(_units.equals("y"))
                DisplayUnit = "y";
              else
                DisplayUnit = "m";             
              
              // Saves the fix for menu actions that mark, add or update points.
              currentLat = latitude;
              currentLon = longitude;

              // A fix with latitude or longitude exactly 0 skips the distance text.
              if(latitude != 0 && longitude != 0)
              {
                String dcf = "\n";
                String dcm = "\n";
                String dcb = "\n";   
                String dco1 = "\n";   
                String dco2 = "\n";   
                String dco3 = "\n";   
                String dco4 = "\n";   
                String dco5 = "\n";   
                // Hole point coordinates are appended under each distance only when that option is
                // "t"; otherwise each line just ends.
                if(_ShowAllCords.equals("t"))
                {
                  dcf = "\n"+flat2 +", " + flon2  + "\n";
                  dcm = "\n"+mlat2 +", " + mlon2 + "\n";
                  dcb = "\n"+ blat2 +", " + blon2  + "\n";
                  if(s1 != "")
                    dco1 = "\n"+o1latitude +", " +o1longitude + "\n";
                  if(s2 != "")
                    dco2 = "\n"+o2latitude +", " +o2longitude  + "\n";
                  if(s3 != "")
                    dco3 = "\n"+o3latitude +", " +o3longitude  + "\n";
                  if(s4 != "")
                    dco4 = "\n"+o4latitude +", " +o4longitude  + "\n";
                  if(s5 != "")
                    dco5 = "\n"+o5latitude +", " +o5longitude + "\n";
                }
                if(_ShowCords.equals("t"))
                  sb.append("GPS: " + latitude + ", " + longitude + " (" + satCountStr + ") (" + accuracy + " m)\n");
                // m/s × 2.2369 gives mph and × 3.6 gives km/h; 5 m/s shows as 11 MPH or 18 KMH.
                if(_ShowSpeed.equals("t")){
                  if(_speedin.equals("m"))
                  {
                    double mph = 0;
                    mph = speed* 2.2369;
                    sb.append("Speed:\t" + ((int) round(mph,0)) + " MPH\n");
                  }
                  else{
                    double kmh = 0;
                    kmh = speed* 3.6;
                    sb.append("Speed:\t" + ((int) round(kmh,0)) + " KMH\n");
                  } 
                }
                if (mark)
                {                  
                  sb.append("Marked: " + (int) round(m1,0) + " " + DisplayUnit + "");
                  // A club array of length 0 or 50 is treated as not downloaded and the default
                  // Clubs names are used; intClub comes from a dialog over Clubs, so it is 0 to
                  // 14.
                  int num=_club.length;
                  if(intClub>0)
                  {
                    if(num==0 || num==50)
                      sb.append(" (" + Clubs[intClub] + ")\n");
                    else
                      sb.append(" (" + _club[intClub] + ")\n");
                  }
                  else
                      sb.append("\n");                    
                }
                // Each distance is rounded to a whole number, e.g. 121.6 yards prints "Front: 122
                // y".
                sb.append("Front: " + (int) round(f,0) + " " + DisplayUnit + "  " + dcf);
                sb.append("Middle: " + (int) round(m,0) + " " + DisplayUnit  + "  " + dcm);
                sb.append("Back: " + (int) round(b,0) + " " + DisplayUnit + " (GD:" +  (int) round(d,0) + ") " + dcb);
                if(s1 !="")  
                  sb.append("Other 1: " + s1 + ": " + (int) round(o1,0) + " " + DisplayUnit + " " + dco1);
                if(s2 !="") 
                  sb.append("Other 2: " + s2 + ": " + (int) round(o2,0) + " " + DisplayUnit + " " + dco2);
                if(s3 !="") 
                  sb.append("Other 3: " + s3 + ": " + (int) round(o3,0) + " " + DisplayUnit + " " + dco3);
                if(s4 !="") 
                  sb.append("Other 4: " + s4 + ": " + (int) round(o4,0) + " " + DisplayUnit + " " + dco4);
                if(s5 !="") 
                  sb.append("Other 5: " + s5 + ": " + (int) round(o5,0) + " " + DisplayUnit + " " + dco5);
              }
              // Add mode discards the distance text and lists the fix plus every point captured so
              // far with its distance; unset points (0 or "") are left out.
              if(addNewCourse)
              {
                sb.delete(0, sb.length()); 
                sb.append("GPS: " + latitude + ", " + longitude + "\n");
                if(flat != 0)
                  sb.append("Front: " + flat +", " + flon + " (" + (int) round(GetYards(lat1, lon1, flat, flon),0) + " " + DisplayUnit + ")\n");
                if(mlat != 0)
                  sb.append("Middle: " + mlat +", " + mlon + " (" + (int) round(GetYards(lat1, lon1, mlat, mlon),0) + " " + DisplayUnit + ")\n");
                if(blat != 0)
                  sb.append("Back: " + blat +", " + blon + " (" + (int) round(GetYards(lat1, lon1, blat, blon),0)  + " " + DisplayUnit + ")\n");
                if(o1dis !="")  
                  sb.append("Other 1: " + o1dis +": " + o1lat + ", " + o1lon + " (" + (int) round(GetYards(lat1, lon1, o1lat, o1lon),0) + " " + DisplayUnit + ")\n");
                if(o2dis !="")  
                  sb.append("Other 2: " + o2dis +": " + o2lat + ", " + o2lon + " (" + (int) round(GetYards(lat1, lon1, o2lat, o2lon),0) + " " + DisplayUnit + ")\n");
                if(o3dis !="")  
                  sb.append("Other 3: " + o3dis +": " + o3lat + ", " + o3lon + " (" + (int) round(GetYards(lat1, lon1, o3lat, o3lon),0) + " " + DisplayUnit + ")\n");
                if(o4dis !="")  
                  sb.append("Other 4: " + o4dis +": " + o4lat + ", " + o4lon + " (" + (int) round(GetYards(lat1, lon1, o4lat, o4lon),0) + " " + DisplayUnit + ")\n");
                if(o5dis !="")  
                  sb.append("Other 5: " + o5dis +": " + o5lat + ", " + o5lon + " (" + (int) round(GetYards(lat1, lon1, o5lat, o5lon),0) + " " + DisplayUnit + ")\n");  
                }
                // Outside add mode a hole without green coordinates replaces everything with
                // instructions to add them.
                if((flat2 == 0 || flon2 == 0) && !addNewCourse)
                  {
                    sb.delete(0, sb.length());
                    sb.append("No GPS information for Hole: " + currentHole + ".  You should add some.\n\nClick Update GPS Location to update Green info\n\nClick Add GPS information to add other information for this hole.");
                  }
                updateLocationScreen(sb.toString());
                f = 0;
                m = 0;
                b =0;               
              } 
             else
              {
               // Invalid fixes animate only while no fix has ever been recorded; after that the
               // last distance text stays on screen.
               StringBuffer sb = new StringBuffer();
                 if(currentLat == 0)
                  {
                    if (NumberOfDots == 0)
                      sb.append("Waiting for GPS signal . ");
                    else if (NumberOfDots == 1)
                      sb.append("Waiting for GPS signal . . ");
                    else if (NumberOfDots == 2)
                      sb.append("Waiting for GPS signal . . . .");
                    else if (NumberOfDots == 3)
                      sb.append("Waiting for GPS signal . . . . . .");
                    else if (NumberOfDots == 4)
                      sb.append("Waiting for GPS signal . . . . . . . .");
                    else if (NumberOfDots == 5)
                      sb.append("Waiting for GPS signal . . . . . . . . . .");
                    else if (NumberOfDots == 6)
                    {                
                       // After step 6 the counter is set to −1 so the increment below wraps it to
                       // 0, a seven-step cycle.
                       sb.append("Waiting for GPS signal . . . . . . . . . . . .");
                       log("NumberOfDots=6");
                       NumberOfDots=-1;
                    }
                      sb.append("\n ");
                      NumberOfDots++; 
                      updateLocationScreen(sb.toString());
                  }    
             }
        }
        
        /**
         * Provider state changes are ignored.
         */
        public void providerStateChanged(LocationProvider provider, int newState)
        {           
        }
    }
 /**
 * Main screen of the application
 */
private final class BBGPSGolfScreen extends MainScreen {
  
 /**
  * Creates a new instance of Screen and displays
  * a menu item
  */
  public BBGPSGolfScreen() {
      // Main screen text plus menu items for finding a course, options, help and logs.
      RichTextField instructions = new RichTextField("BlackBerry GPS Golf\n\nA FREE BlackBerry GPS Golf Application");
      add(instructions);
      addMenuItem(new FindGolfCourseMenuItem(BBGPSGolf.this, "Find Golf Course", 110, 10));
      addMenuItem(new OptionsMenuItem(BBGPSGolf.this, "Options", 110, 10));
      addMenuItem(new HelpMenuItem(BBGPSGolf.this, "Help", 110, 10));
      addMenuItem(new ViewLogsMenuItem(BBGPSGolf.this, "View Logs", 110, 10));      
    }
  
   //Close method
  public void close()
    {
        // Closing the main screen resets the provider and removes its listener, so no updates
        // arrive after exit.
        if ( _locationProvider != null )
        {
            _locationProvider.reset();
            _locationProvider.setLocationListener(null, -1, -1, -1);
        }        
        super.close();
    }
}

final class HoleScreen extends MainScreen {    
  /**
   * Reference to the outer application, passed to menu items that need it rather than the screen.
   */
  final BBGPSGolf golf = BBGPSGolf.this;
  private BasicEditField _yardInfo;
  private StringBuffer sbinfo; 
  /**
   * Edit field reused by the description, item and goto dialogs; each item creates a new one
   * before showing its dialog.
   */
  private EditField entryField;
  
  //add other
  private MenuItem _AddOther = new MenuItem("Add GPS Location", 110, 10) 
  {
    // Asks for a description and, on OK, posts the current fix as a new extra point for this hole.
    public void run() {
      entryField = new EditField("Description: ", "");
      Dialog descriptionDialog = new Dialog(Dialog.D_OK_CANCEL, null, Dialog.OK, null, 0);
      descriptionDialog.add(entryField);
      if(descriptionDialog.doModal() == Dialog.OK)
      {
        AddLoc(currentHole, entryField.getText(), currentLat, currentLon);
      }
    }
  };
  
  //update other
  private MenuItem _UpdateOther = new MenuItem("Update GPS Location", 110, 10) 
  {
    // Asks which item to update and, on OK, posts the current fix for it.
    public void run() {
      entryField = new EditField("Item: ", "");
      Dialog itemDialog = new Dialog(Dialog.D_OK_CANCEL, null, Dialog.OK, null, 0);
      itemDialog.add(entryField);
      if(itemDialog.doModal() == Dialog.OK)
      {
        UpdateLoc(currentHole, entryField.getText(), currentLat, currentLon);
      }
    }
  };
  
  private MenuItem _NextHole = new MenuItem("Next Hole", 110, 10) 
  {
    public void run() {
      NextHole();
    }
  };
  
  private MenuItem _PreviousHole = new MenuItem("Previous Hole", 110, 10) 
  {
    public void run() {
      PrevHole();
    }
  };
  
  private MenuItem _MarkLoc = new MenuItem("Mark Current Location", 110, 10) 
  {
    public void run() {
      // Toggles marking; turning it on asks for the club, saves the current fix as the marked spot
      // and offers to count a stroke, while turning it off does nothing else.
      mark = !mark;
      String[] str={"No", "Yes"};
      int responce;
      if(mark == true)
      {
        intClub = Dialog.ask("What Club Are You Using: ", Clubs, 0);
        marklat = currentLat;
        marklon = currentLon;
        responce = Dialog.ask("Would you like to mark your lie and add this to your score? (strokes " + RoundScore + ")", str, 0);
        if(responce == 1)
        {
          RoundScore++;
        }
      }
    }
  };

  private MenuItem _EndLoc = new MenuItem("End Current Mark Location", 110, 10) 
  {
    public void run() {
      
      // Ends marking, records the end spot from the current fix and offers to count a stroke.
      mark = false;
      String[] str={"No", "Yes"};
      int responce;
      endlat = currentLat;
      endlon = currentLon;
      responce = Dialog.ask("Would you like to mark your lie and add this to your score (strokes " + RoundScore + ")", str, 0);
      if(responce == 1)
      {
        RoundScore++;
      }
    }
  };
  
  private MenuItem _GotoHole = new MenuItem("Goto Hole", 110, 10) 
  {
    public void run() {
      // Numeric field of at most two digits; an empty entry is ignored rather than parsed.
      entryField = new EditField("Goto Hole:", "", 2, EditField.FILTER_NUMERIC);
      Dialog holePromptDialog = new Dialog(Dialog.D_OK_CANCEL, null, Dialog.OK, null, 0);
      holePromptDialog.add(entryField);
      if (holePromptDialog.doModal() == Dialog.OK && entryField.getText().length() > 0)
      {
        int Hole = 0;
        Hole = Integer.parseInt(entryField.getText());
        // Only holes 1 to totalHoles are accepted; anything else shows the format alert.
        if(Hole>0 && Hole<=totalHoles)
        {
          GotoHole(Hole);
        }
        else
        {
          Dialog.alert("Invalid Information.\nPlease enter info in valid format.");
        }
      }
    }
  };
  
  //Done Golfin
  private MenuItem _DoneGolfing = new MenuItem("Done Golfing", 300000, 10) 
  {
    // On "Yes" the hole screen closes and the final stroke count is shown.
    public void run()
    {
      String[] str={"No", "Yes"};
      int responce = 0;
      String strTxt = "Are you sure you want to fininsh this round of Golf?";
      responce = Dialog.ask(strTxt, str, 0);
      if(responce == 1)
      {
        close();
        Dialog.alert("You shot a " + RoundScore + " Nice Job!");
      }
    }
  };  
   
  /**
   * Chooses the hole before building the title: GoTo sets it to HoleNumb, FirstHole sets 1,
   * otherwise a positive HoleNumb moves up one and any other moves down one. Example: on hole 4,
   * PrevHole leads to hole 3.
   */
  public HoleScreen(boolean FirstHole, int HoleNumb, boolean GoTo) { 
        
    if(GoTo)
    {
      currentHole = HoleNumb;
    }
    else
    {
      if(FirstHole)
        currentHole =1;
      else if(HoleNumb>0)
        currentHole = currentHole + 1;
      else
        currentHole = currentHole -1;
    }    
    String DisScore = "";
    // The bracketed score appears only when a login or password exists and score display is "t".
    if((login != "" || password != "") && _ShowScore.equals("t"))
    {
      DisScore = " [" + RoundScore + "] ";
    }
    LabelField title = new LabelField("Hole " + currentHole + ": " + DisScore  + GCourse, 1152921504606847040L);      
    setTitle(title);
    
    //create specific menu options for each hole
    if(currentHole ==1)
    {
      // Hole 1 gets only Next; hole 9 gets Next, Previous and Done Golfing; hole 18 gets Done and
      // Previous but no Next; every other hole gets Next and Previous.
      addMenuItem(new NextHoleMenuItem(this, "Next Hole", 110, 10));
    }
    else if(currentHole ==9)    
    {
      addMenuItem(new NextHoleMenuItem(this, "Next Hole", 110, 10));
      addMenuItem(new PreviousHoleMenuItem(this, "Previous Hole", 110, 10));
      addMenuItem(_DoneGolfing);
    }
    else if(currentHole ==18)    
    {
      addMenuItem(_DoneGolfing);
      addMenuItem(new PreviousHoleMenuItem(this, "Previous Hole", 110, 10));
    }
    else
    {
      addMenuItem(new NextHoleMenuItem(this, "Next Hole", 110, 10));
      addMenuItem(new PreviousHoleMenuItem(this, "Previous Hole", 110, 10));
    }
    addMenuItem(new MarkLocationMenuItem(this, "Mark Current Location", 110, 10));
    addMenuItem(_EndLoc);
    addMenuItem(new PostShotMenuItem(this, "Post Shot", 110, 10));
    addMenuItem(new PostRoundMenuItem(this, "Post Round", 110, 10));
    addMenuItem(new GotoHoleMenuItem(this, "Goto Hole", 110, 10));
    addMenuItem(new OptionsMenuItem(golf, "Options", 110, 10)); 
    
    // Add GPS Location is hidden once a hole has five extra points, the number of Other slots a
    // hole block holds.
    int NumbCheck = GetNumberOfItemsOnHole(currentHole);
    if(NumbCheck != 5)
      addMenuItem(new AddGPSLocationMenuItem(this, "Add GPS Location", 110, 10));    
    addMenuItem(new UpdateGPSLocationMenuItem(this, "Update GPS Location", 110, 10));
  }
}

//********************************START SEARCH COURSE SCREEN*****************************************************88
/**
 * Screen listing the courses found by a search
 */
final class SearchCourseScreen extends MainScreen {
  /**
   * Results screen for a name search, built from the course-list arrays that SearchCourse just
   * filled.
   */
  final BBGPSGolf app = BBGPSGolf.this;
  private ListField _listField;
  private BasicEditField _cname;
  
  //Add Course
  private MenuItem _addcourse = new MenuItem("Create new Golf Course", 110, 10) 
  {
    public void run() {
       String[] str={"No", "Yes"};
       int responce = 0;
       String strTxt = "Are you sure you want to create a new Golf Course?";
       responce = Dialog.ask(strTxt, str, 0);
       if(responce == 1)
       {
         addCourse();
       }      
    }
  };
  
  //Cancel
  private MenuItem _cancel = new MenuItem("Cancel", 300000, 10) 
  {
    public void run() {
      close();
    }
  };
  
  //Select Course
  private MenuItem _selectCourse = new MenuItem("Select Course", 110, 10) 
  {
    public void run() {
       SelectCourse();
    }
  };  
  
  public SearchCourseScreen() {
  
  //set title
      LabelField title = new LabelField("Find a Golf Course:", 1152921504606847040L);      
      setTitle(title);
      
      // The count sizes courselist exactly, and the loop fills it in document order up to the
      // first null slot.
      int x=0;
      x = NumberOfCourseInDownloadedArray();
      String[] courselist = new String[x];
      int y = 0;

          for(int i=0; i<_pnode.length; i++)
          {
            if(_pnode[i] == null)
              break;
            else if(_pnode[i].equals("CourseName"))
            {
              courselist[y] = _pelement[i];
              y++;
            }
          }          
          //changes the screen with courses if there are any, if not shows a warning.          
          if(y==0)
          {
            Dialog.alert("Sorry, I was not able to find any courses.");
          }
          else
          {
            // Stored in the shared _course field so SelectCourseScreen can read the choice.
            _course = new ObjectChoiceField ( "Course: \n", courselist);
            add(_course);
            addMenuItem(new SelectCourseMenuItem(this, "Select Course", 110, 10));
          }
          addMenuItem(new AddCourseMenuItem(this, "Create new Golf Course", 110, 10));
          addMenuItem(new FindCourseMenuItem(this, "Find Golf Course", 110, 10));
          addMenuItem(_cancel);
    }
   
     //On Close Method
    public boolean onClose()
    {
      // Backing out closes this screen and reruns FindCourse, which may ask about reloading and
      // pushes a new find screen.
      close();
      FindCourse();
      return true;
    }

}
//********************************END SEARCH COURSE SCREEN*********************************************************************

//********************************START SELECT COURSE SCREEN*********************************************************************
/**
 * Screen showing the selected course
 */
final class SelectCourseScreen extends MainScreen {    
  /**
   * Shows the chosen course's hole count and hole-data location and offers starting at hole 1.
   */
  final BBGPSGolf app = BBGPSGolf.this;
  String NumOfHoles = "";
  String XMLDataURL = "";     
  //Menu Option 1st hole at this course
  private MenuItem _1stHole = new MenuItem("1st Hole", 110, 10) 
  {
    public void run() {
      FirstHole(XMLDataURL,GCourse,NumOfHoles);
    }
  };
  
  //Menu Option Back
  private MenuItem _back = new MenuItem("Back", 300000, 10) 
  {
    public void run() {
       FindCourse();
    }
  };
     
  public SelectCourseScreen() {
    // Uses toString() of the choice field as the chosen name, the same way saveoptions reads its
    // choice fields.
    GCourse = _course.toString();
    LabelField title = new LabelField("Course: " + _course, 1152921504606847040L);      
    setTitle(title);
    log("Selected Course: " + _course);
    
    if(_pnode[0] != null)
    {
      // Finds the first element of any name whose text equals the course name and takes the next
      // two slots as hole count and hole-data location; hitting a null slot first shows the
      // not-found alert.
      for(int i=0; i<_pnode.length; i++)
      {
        if(_pnode[i] == null)
        {
          Dialog.alert("Not able to find the course XML information within the givien data.  Please try and download the course list again.");
          break;
        }
        if(_pelement[i].equals(GCourse))
        {              
          NumOfHoles = _pelement[i+1];
          XMLDataURL = _pelement[i+2];
          break;
        }
      } 
    }
    LabelField NumberOfHoles = new LabelField ("Number Of Holes: " + NumOfHoles);
    LabelField XMLCourseUrl = new LabelField ("XML: " + XMLDataURL);
    // Sets totalHoles here, before any hole screen or goto check uses it.
    totalHoles = Integer.parseInt(NumOfHoles);
    add(NumberOfHoles);
    add(XMLCourseUrl);
    addMenuItem(new FirstHoleMenuItem(this, "1st Hole", 110, 10));
    addMenuItem(new SelectCourseFindMenuItem(this, "Back", 300000, 10));
  }
}
//********************************END SELECT COURSE SCREEN*********************************************************************

//********************************START FIND COURSE SCREEN*********************************************************************
/**
 * Screen for finding a golf course
 */
final class FindCourseScreen extends MainScreen {
  /**
   * Course finder: lists cached course names for the download options, or shows a name field for
   * search mode.
   */
  final BBGPSGolf golf = BBGPSGolf.this;

  private ListField _listField; 
  BasicEditField _cname;
  
  //Menu Option Search Golf Course
  private MenuItem _searchCourse = new MenuItem("Search for Course", 300000, 10) 
  {
    public void run() {
     // Saves the entered search text before SearchCourse checks and clears it.
     strSearch = _cname.toString();
     SearchCourse();
    }
  };
  
  //Menu Option Cancel
  private MenuItem _cancel = new MenuItem("Cancel", 300000, 10) 
  {  
    public void run() {
       close();
    }
  };
  
  //Menu Option Add Course
  private MenuItem _addcourse = new MenuItem("Create new Golf Course", 110, 10) 
  {
    public void run() {
      String[] str={"No", "Yes"};
      int responce = 0;
      String strTxt = "Are you sure you want to create a new Golf Course?";
      responce = Dialog.ask(strTxt, str, 0);
      if(responce == 1)
      {
        addCourse();
      }
    }
  };
  
  //Menu Option Select Course
  private MenuItem _selectCourse = new MenuItem("Select Course", 110, 10) 
  {
    public void run() {
       SelectCourse();
    }
  };  
  
  public FindCourseScreen() {    

  //set title
      LabelField title = new LabelField("Find a Golf Course:", 1152921504606847040L);      
      setTitle(title);
    
      String courseinput = "";

      // For "f", "c" and "m" the cached names are listed; for "s" a name field with a search item
      // is shown instead; any other code shows only the title.
      if(searchoption.equals("f") || searchoption.equals("c") || searchoption.equals("m"))
      { 
          int x=0;
          x = NumberOfCourseInDownloadedArray();
          String[] courselist = new String[x];
          int y = 0;

          for(int i=0; i<_pnode.length; i++)
          {
            if(_pnode[i] == null)
              break;
            else if(_pnode[i].equals("CourseName"))
            {
              courselist[y] = _pelement[i];
              y++;
            }
          }          
          //changes the screen with courses if there are any, if not shows a warning.          
          if(y==0)
            Dialog.alert("I was not able to find any courses.");
          else
          {
            _course = new ObjectChoiceField ( "Course: \n", courselist);
            add(_course);
            addMenuItem(new FindCourseSelectMenuItem(this, "Select Course", 110, 10));
          }
          addMenuItem(new FindCourseCancelMenuItem(this, "Cancel", 300000, 10));
          addMenuItem(new FindCourseCreateMenuItem(this, "Create new Golf Course", 110, 10));
       }     
      else if(searchoption.equals("s"))
      {   
          // Course name entry limited to 28 characters.
          _cname = new BasicEditField("Course Name: ", courseinput, 28, 4503599627370496L);       
          add(_cname);         
          addMenuItem(new FindCourseSearchMenuItem(this, "Search for Course", 300000, 10));
          addMenuItem(new FindCourseCancelMenuItem(this, "Cancel", 300000, 10));
      }
  }
  //Close Method
  public boolean onClose()
  {
      close();
      return true;
    }
}
//********************************END FIND COURSE SCREEN*********************************************************************

//********************************START AddCourseScreen*********************************************************************
/**
 * Screen for adding a new course to the database
 */
class AddCourseScreen extends MainScreen {
  /**
   * Form for a new course's name, hole count, country and par; confirming starts recording holes.
   */
  final BBGPSGolf golf = BBGPSGolf.this;
  BasicEditField CourseName;
  ObjectChoiceField NumberOfHoles;
  ObjectChoiceField Country;
  BasicEditField Par;
  
  //Create New Course Menu Option
  private MenuItem _Create = new MenuItem("Create New Course", 300000, 10) 
  {     
    public void run() 
    {
      if(NumberOfHoles.toString() =="18")
      {
          String[] str={"No", "Yes"};
          int responce = 0;
          String strTxt = "Are you sure you want to finish creating : " + CourseName.getText() + " with 18 holes?";
          responce = Dialog.ask(strTxt, str, 0);
          if(responce == 1)
          {
            // On confirmation the form closes, the name becomes DCourse, hole data is loaded with
            // the name as file or URL, and an AddHoleScreen gets addcourse parameters with n=18;
            // its Done or Next item posts them with the captured points.
            close();
            DCourse = CourseName.getText();
            DownloadCourseXML(CourseName.getText());
            AddHoleScreen addHoleScreen = new AddHoleScreen();
            addHoleScreen.params = "pin="+_pin+"&cname=" + urlEncode(CourseName.getText()) + "&n=18&a=addcourse&country=" + urlEncode(Country.toString()) + "&par=" + Par.getText();
            pushScreen(addHoleScreen);
          }
      }
      else
      {        
          String[] str={"No", "Yes"};
          int responce = 0;
          String strTxt = "Are you sure you want to finish creating : " + CourseName.getText() + " with 9 holes?";
          responce = Dialog.ask(strTxt, str, 0);
          if(responce == 1)
          {
            // Same as the 18-hole path but sends n=9.
            close();
            DCourse = CourseName.getText();
            DownloadCourseXML(CourseName.getText());
            AddHoleScreen addHoleScreen = new AddHoleScreen();
            addHoleScreen.params = "pin="+_pin+"&cname=" + urlEncode(CourseName.getText()) + "&n=9&a=addcourse&country=" + urlEncode(Country.toString()) + "&par=" + Par.getText();
            pushScreen(addHoleScreen);
          }
      }
    }
  };      
  
  public AddCourseScreen() 
  {
    // Par starts at 72 in a 4-character field; the name field allows 128 characters.
    String cpar = "72";
    String cname = "";
    LabelField title = new LabelField("Add new Golf Course to the Database", 1152921504606847040L);      
    setTitle(title);
    CourseName = new BasicEditField("Course Name:\n", cname, 128, 4503599627370496L);          
    add(CourseName);
    NumberOfHoles = new ObjectChoiceField("Number Of Holes: ", new String[] {"18", "9"});
    add(NumberOfHoles); 
    Country = new ObjectChoiceField("Country: ", arrayCountry);
    add(Country); 
    Par = new BasicEditField("Course Par: ", cpar, 4, 4503599627370496L); 
    add(Par); 
    addMenuItem(new CreateCourseMenuItem(this, "Create New Course", 300000, 10));     
  }
}
//********************************END AddCourseScreen*********************************************************************
//********************************START OPTION SCREEN*********************************************************************
/**
 * Screen for editing and saving the options
 */
class OptionScreen extends MainScreen 
  {
    /**
     * Options editor: fields are loaded from the current setting codes, and saving maps the chosen
     * texts back to codes and writes all twelve records.
     */
    final BBGPSGolf app = BBGPSGolf.this;
    private BasicEditField serverAddressField;
    private ObjectChoiceField dunits;
    private ObjectChoiceField ShowCords;
    private ObjectChoiceField Countries;
    private ObjectChoiceField ShowAllCords;
    private ObjectChoiceField ShowSpeed;
    private ObjectChoiceField ShowSpeedIn;
    private ObjectChoiceField SearchOption;
    private ObjectChoiceField DisplayScore;
    private ObjectChoiceField TCPfield;
    BasicEditField Login;
    private PasswordEditField Password;
    private String[] SearchBy = {"Download All Courses", "Download My Country Courses", "Search by Course Name"};
    private String[] TCPOption = {"Direct TCP", "BES MDS", "XML File on SD Card", "XML File on Device Memory"};
    private boolean isuser = false;
    
    //Update Club Data base
    private MenuItem _updateClubDB = new MenuItem("Download my Clubs", 300000, 10) 
    {
      public void run() {
        // Club download fills the club arrays only while this flag is true; it is set back
        // afterwards, and since DownloadXML catches its own errors the reset always runs.
        downloadclubs = true;
        DownloadXML("http://www.server.example/wap/clubs.xml");
        downloadclubs = false;
      }
    };

    //Cancel
    private MenuItem _cancel = new MenuItem("Cancel", 300000, 10) 
    {
      public void run() {
         close();
      }
    };
    
    //Save
    private MenuItem _save = new MenuItem("Save", 200000, 10) 
    {
      public void run() {
          // Here index 0 is "Yes", the reverse of the No/Yes dialogs elsewhere, so 0 means save.
          String[] str={"Yes", "No"};
         int responce = 0;
         String strTxt = "Save changes made?";
         responce = Dialog.ask(strTxt, str, 0);
         if(responce == 0)
         {
            saveoptions();
         }
         close();
      }
    };   
     
    public OptionScreen() {
      // The "Download My Courses" choice appears only when both login and password are set.
      if(login.equals("") || password.equals(""))
      {}
      else
      {
        SearchBy = new String[4];
        SearchBy[0] = "Download All Courses";
        SearchBy[1] = "Download My Country Courses";
        SearchBy[2] = "Search by Course Name";
        SearchBy[3] = "Download My Courses";
        isuser = true;
      }
      
      // Without a user the "m" option switches back to "f" in memory; it is written to the store
      // only if the user saves.
      if(isuser == false && searchoption.equals("m"))
      {
        searchoption = "f";
        Dialog.alert("Resetting your Search option because you have no user name and password");
      }
      // sets options
      LabelField title = new LabelField("Options", 1152921504606847040L);      
      setTitle(title);
      serverAddressField = new BasicEditField("Server Address: ", _hostName, 128, 4503599627370496L);    
      add(serverAddressField);
      // Login and password fields start empty and are then filled from the saved values when
      // present.
      Login = new BasicEditField("Login: ", "");
      Password = new PasswordEditField("Password: ", "");
      TCPfield = new ObjectChoiceField( "Connection Method: ", TCPOption);
      SearchOption = new ObjectChoiceField( "Search by: ", SearchBy);            
      Countries = new ObjectChoiceField( "Country: ",arrayCountry);
      dunits = new ObjectChoiceField( "Distance In: ", new String[]{"Yards", "Meters"});
      ShowCords = new ObjectChoiceField( "Show GPS Cords: ", new String[]{"No", "Yes"});  
      ShowAllCords = new ObjectChoiceField( "Show Hole GPS Cords: ", new String[]{"No", "Yes"});  
      ShowSpeed = new ObjectChoiceField( "Show Speed: ", new String[]{"No", "Yes"});  
      ShowSpeedIn = new ObjectChoiceField( "Show Speed in:", new String[]{"KMH", "MPH"}); 
      DisplayScore = new ObjectChoiceField( "Track and show Score: ", new String[]{"Yes", "No"});    
      
      if(login.equals("") == false)
        Login.setText(login);
      if(password.equals("") == false)
        Password.setText(password);
      // Each choice defaults to index 0 and moves only when the saved code names another entry.
      if(_ShowCords.equals("t"))
        ShowCords.setSelectedIndex(1);
      if(TCPConnection.equals("mds"))
        TCPfield.setSelectedIndex(1);
      else if(TCPConnection.equals("file"))
        TCPfield.setSelectedIndex(2);
      else if(TCPConnection.equals("dfile"))
        TCPfield.setSelectedIndex(3);
      if(_ShowScore.equals("f"))
        DisplayScore.setSelectedIndex(1);
      if(searchoption.equals("f"))
        SearchOption.setSelectedIndex(0);
      else if(searchoption.equals("c"))
        SearchOption.setSelectedIndex(1);
      else if(searchoption.equals("s"))
        SearchOption.setSelectedIndex(2);
      else if(searchoption.equals("m"))
        SearchOption.setSelectedIndex(3);
      else if(searchoption.equals("g"))
        {}
      if(_ShowAllCords.equals("t"))
        ShowAllCords.setSelectedIndex(1);
      if(_ShowSpeed.equals("t"))
        ShowSpeed.setSelectedIndex(1);
      if(_units.equals("m"))
        dunits.setSelectedIndex(1);
      if(_speedin.equals("m"))
        ShowSpeedIn.setSelectedIndex(1);
      // Selects the saved country by exact name; an unknown name leaves the first country
      // selected.
      for(int i=0; i<arrayCountry.length; i++)
      {
        if(arrayCountry[i].equals(mycountry))
          Countries.setSelectedIndex(i);
      }
      add(Login);
      add(Password);
      add(new SeparatorField());
      add(TCPfield);
      add(new SeparatorField());
      add(SearchOption);
      add(new SeparatorField());
      add(Countries);
      add(new SeparatorField());
      add(dunits);
      add(new SeparatorField());
      add(ShowCords);
      add(ShowAllCords);
      add(new SeparatorField());
      add(ShowSpeed);
      add(ShowSpeedIn);                      
      add(new SeparatorField());
      add(DisplayScore);
      add(new SeparatorField());
      addMenuItem(new SaveOptionsMenuItem(this, "Save", 200000, 10));     
      addMenuItem(new DownloadClubsMenuItem(this, "Download my Clubs", 300000, 10));
      addMenuItem(new CloseOptionMenuItem(this, "Cancel", 300000, 10));
  }
    //On Close Method
    public boolean onClose()
    {
      // Backing out asks to save, with 0 meaning Yes as in the Save item, then always closes.
      String[] str={"Yes", "No"};
      int responce = 0;
      String strTxt = "Save changes made?";
      responce = Dialog.ask(strTxt, str, 0);
      if(responce == 0)
      {
          saveoptions();
      }
      close();
      return true;
    }
    
    //Save Options
    final void saveoptions()
    { 
      // Reads every field, converts choice texts back to setting codes, then overwrites the twelve
      // store records in the order openDB created them.
      login = Login.getText()  ; 
      password = Password.getText(); 
      String hostname = serverAddressField.getText();
      String units = dunits.toString();  
      String speed = ShowSpeed.toString();                
      String disscore = DisplayScore.toString();   
      String speedin = ShowSpeedIn.toString();
      String cords = ShowCords.toString();    
      String allcords = ShowAllCords.toString();  
      String searchopt = SearchOption.toString();
      String selectedcountry = Countries.toString();   
      String tcpoption = TCPfield.toString();
      // The codes come from exact matches against the SearchBy texts, so those strings and these
      // comparisons must change together.
      if(searchopt.equals("Download All Courses"))
        searchoption = "f";
      else if(searchopt.equals("Download My Country Courses"))
        searchoption = "c";
      else if(searchopt.equals("Download My Courses"))
        searchoption = "m";
      else if(searchopt.equals("Search by Course Name"))
        searchoption = "s";
      // Switching from the server route to direct TCP shows a reminder about the device's TCP
      // settings.
      if(TCPConnection.equals("mds") && tcpoption.equals("Direct TCP"))
      {
         Dialog.alert("Make sure your TCP info is connfigured in Options > Advanced Options > TCP." );
      }
      // Any text other than the first three choices becomes "dfile", the device-memory file mode.
      if(tcpoption.equals("BES MDS"))
        TCPConnection = "mds";
      else if(tcpoption.equals("Direct TCP"))
        TCPConnection = "tcp";
      else if(tcpoption.equals("XML File on SD Card"))
        TCPConnection = "file";
      else
        TCPConnection = "dfile";
        
      if(units.equals("Yards"))
        _units = "y";
      else
        _units = "m"; 
      for(int i=0; i<arrayCountry.length; i++){
        if(arrayCountry[i].equals(selectedcountry))
          mycountry = arrayCountry[i];
      }
      if(cords.equals("Yes"))
        _ShowCords = "t";
      else
        _ShowCords = "f";
      if(allcords.equals("Yes"))
        _ShowAllCords = "t";
      else
        _ShowAllCords = "f";
      if(speed.equals("Yes"))
        _ShowSpeed = "t";
      else
        _ShowSpeed = "f";
      if(disscore.equals("Yes"))
        _ShowScore = "t";
      else
        _ShowScore = "f";
      // MPH saves "m"; anything else saves "y", which the listener treats like every non-"m"
      // value, as km/h.
      if(speedin.equals("MPH"))
        _speedin = "m";
      else
        _speedin = "y";
      _hostName = hostname;
      // setRecord overwrites IDs 1 to 12 in place; a store lacking one of them throws, and the
      // error is logged and shown.
      try{
        RecordStore rs = RecordStore.openRecordStore(name,true);   
        byte []lbytes = login.getBytes();
        rs.setRecord(1, lbytes, 0, lbytes.length);
        
        byte []pbytes = password.getBytes();
        rs.setRecord(2, pbytes, 0, pbytes.length);
       
        byte []hbytes = _hostName.getBytes();
        rs.setRecord(3, hbytes, 0, hbytes.length);
              
        byte []ubytes = _units.getBytes();
        rs.setRecord(4, ubytes, 0, ubytes.length);
              
        byte []sbytes = _ShowCords.getBytes();
        rs.setRecord(5, sbytes, 0, sbytes.length); 
              
        byte []sobytes = searchoption.getBytes();
        rs.setRecord(6, sobytes, 0, sobytes.length);
              
        byte []mbytes = mycountry.getBytes();
        rs.setRecord(7, mbytes, 0, mbytes.length);
              
        byte []sabytes = _ShowAllCords.getBytes();
        rs.setRecord(8, sabytes, 0, sabytes.length);  
               
        byte []spbytes = _speedin.getBytes();
        rs.setRecord(9, spbytes, 0, spbytes.length);      
              
        byte []ssbytes = _ShowSpeed.getBytes();
        rs.setRecord(10, ssbytes, 0, ssbytes.length);
              
        byte []scbytes = _ShowScore.getBytes();
        rs.setRecord(11, scbytes, 0, scbytes.length); 
              
        byte []tcpbytes = TCPConnection.getBytes();
        rs.setRecord(12, tcpbytes, 0, tcpbytes.length);     
              
       if (rs != null)
        {
          rs.closeRecordStore ();
        }
      }
      catch(Exception e){
        log(e.toString());
        Dialog.alert(e.toString() + ".  Please email support@server.example and report this issue."); 
      }
    }
   } 

//********************************END OPTION SCREEN*********************************************************************
//********************************START HELP SCREEN*********************************************************************
public class HelpScreen extends MainScreen {
  public HelpScreen() {
      // Help text showing the version in the title and the device PIN.
      LabelField title = new LabelField("Help with BBGPSGolf - 1.0.10", 1152921504606847040L);      
      setTitle(title);
      LabelField body = new LabelField("If you have any errors please email them to support@server.example" +
                                       "\n\nFor more information on how the application works go to \n\nhttp://www.server.example" +
                                       "\n\nPIN: " + _pin, 9007199254740992L);                                            
      add(body);
  }
}
//********************************END HELP SCREEN*********************************************************************
//********************************START LOG SCREEN*********************************************************************
public class LogScreen extends MainScreen {
  private BasicEditField body;
  public LogScreen() {
      
      LabelField title = new LabelField("Logs", 1152921504606847040L);      
      setTitle(title);
      // Shows the log as it is now; lines logged later appear only when the screen is opened
      // again.
      LabelField body = new LabelField(sblog.toString(), 1152921504606846976L);                                            
      add(body);
      addMenuItem(new EmailLogsMenuItem(BBGPSGolf.this, "Email Logs", 110, 10));
  }
}
//********************************END LOG SCREEN*********************************************************************
//********************************START AddHoleScreen*********************************************************************
/**
 * Screen for recording the GPS points of a new hole
 */
class AddHoleScreen extends MainScreen {
  /**
   * Records one new hole's points at the current fix and posts them; params holds the query built
   * so far and is set by whoever creates the screen.
   */
  final BBGPSGolf golf = BBGPSGolf.this;

  String url = "http://www.server.example/wap/addhole.php";
  String params;

  //Done
  private MenuItem _done = new MenuItem("Done Creating", 300000, 10) 
  {
    public void run() {
    //this sends final info to the web server
       httpPost(url, params);
       String strTemp = RFromServer;
       strTemp = replaceAll(strTemp, "\n", "");
       if(strTemp.equals("1"))
        {
          close();
          Dialog.alert("New Golf Course added");
        }
        else
          Dialog.alert("There was a problem updating the Database.");
    }
  };
  
  //set front location
  private MenuItem _front = new MenuItem("Set Front", 300000, 10) 
  {
    public void run() {
      // The first set appends &f1/&f2; an overwrite swaps the old pair inside params by exact
      // text, relying on the same number-to-string rendering. Example: flat 43.5, flon −79.2
      // replaces "&f1=43.5&f2=-79.2". A latitude of exactly 0 reads as unset.
      if(flat == 0)
      {       
        flat = currentLat;
        flon = currentLon;
        params = params + "&f1=" + flat + "&f2=" + flon;
        Dialog.alert("Front set.");
      }
      else
      {
        String[] str={"No", "Yes"};
        int responce;
        responce = Dialog.ask("Front has already been set, do you want to overwrite it?", str, 0);
        if(responce == 1)
        {
          params = replaceAll(params, "&f1=" + flat + "&f2=" + flon, "&f1=" + currentLat + "&f2=" + currentLon);
          flat = currentLat;
          flon = currentLon;
          Dialog.alert("Front set.");
        }          
      }
    }
  };
  
  //set middle location
  private MenuItem _middle = new MenuItem("Set Middle", 300000, 10) 
  {
    public void run() {
      // Same append-or-swap scheme as the front point, using &m1/&m2.
      if(mlat == 0)
      {
        mlat = currentLat;
        mlon = currentLon;
        params = params + "&m1=" + mlat + "&m2=" + mlon;
        Dialog.alert("Middle set.");
      }
      else
      {
        String[] str={"No", "Yes"};
        int responce;
        responce = Dialog.ask("Middle has already been set, do you want to overwrite it?", str, 0);
        if(responce == 1)
        {
          params = replaceAll(params, "&m1=" + mlat + "&m2=" + mlon, "&m1=" + currentLat + "&m2=" + currentLon);
          mlat = currentLat;
          mlon = currentLon;
          Dialog.alert("Middle set.");
        }          
      }
    }
  };
  
  //Set back location
  private MenuItem _back = new MenuItem("Set Back", 300000, 10) 
  {
    public void run() {
      // Same append-or-swap scheme, using &b1/&b2.
      if(blat == 0)
      {
        blat = currentLat;
        blon = currentLon;
        params = params + "&b1=" + blat + "&b2=" + blon;
        Dialog.alert("Back set.");
      }
      else
      {
        String[] str={"No", "Yes"};
        int responce;
        responce = Dialog.ask("Back has already been set, do you want to overwrite it?", str, 0);
        if(responce == 1)
        {
          params = replaceAll(params, "&b1=" + blat + "&b2=" + blon, "&b1=" + currentLat + "&b2=" + currentLon);
          blat = currentLat;
          blon = currentLon;
          Dialog.alert("Back set.");   
        }          
      }
    }
  };
    
  //set location for other
  private MenuItem _other1 = new MenuItem("Set Other 1", 300000, 10) 
  {
    public void run() {
      // Preset to 1 so an empty slot skips the overwrite question. Confirming appends another
      // ade1/o1/o2 group to params rather than swapping the earlier one.
      int responce = 1;
      if(o1dis != "")
      {
        String[] str={"No", "Yes"};
        responce = Dialog.ask("Is it ok to overwrite this current field?", str, 0);
      }
      if(responce == 1)
      {
        EditField entryField = new EditField("Description: ", "");
        Dialog descriptionDialog = new Dialog(Dialog.D_OK_CANCEL, null, Dialog.OK, null, 0);
        descriptionDialog.add(entryField);
        if(descriptionDialog.doModal() == Dialog.OK)
        {
          o1dis = entryField.getText();
          o1lat = currentLat;
          o1lon = currentLon;
          params = params + "&ade1=" + urlEncode(o1dis) + "&o1=" + o1lat + "&o2=" + o1lon;
          Dialog.alert("Location Set.");
        }
      }
    }
  };
  
  //set location for other
  private MenuItem _other2 = new MenuItem("Set Other 2", 300000, 10) 
  {
    public void run() {
      // Same as point 1 with ade2/oo1/oo2; the parameter names gain a letter for each further
      // slot.
      int responce = 1;
      if(o2dis != "")
      {
        String[] str={"No", "Yes"};
        responce = Dialog.ask("Is it ok to overwrite this current field?", str, 0);
      }
      if(responce == 1)
      {
        EditField entryField = new EditField("Description: ", "");
        Dialog descriptionDialog = new Dialog(Dialog.D_OK_CANCEL, null, Dialog.OK, null, 0);
        descriptionDialog.add(entryField);
        if(descriptionDialog.doModal() == Dialog.OK)
        {
          o2dis = entryField.getText();
          o2lat = currentLat;
          o2lon = currentLon;
          params = params + "&ade2=" + urlEncode(o2dis) + "&oo1=" + o2lat + "&oo2=" + o2lon;
          Dialog.alert("Location Set.");
        }
      }
    }
  };
  
  //set location for other
  private MenuItem _other3 = new MenuItem("Set Other 3", 300000, 10) 
  {
    public void run() {
      // Same as point 1 with ade3/ooo1/ooo2.
      int responce = 1;
      if(o3dis != "")
      {
        String[] str={"No", "Yes"};
        responce = Dialog.ask("Is it ok to overwrite this current field?", str, 0);
      }
      if(responce == 1)
      {
        EditField entryField = new EditField("Description: ", "");
        Dialog descriptionDialog = new Dialog(Dialog.D_OK_CANCEL, null, Dialog.OK, null, 0);
        descriptionDialog.add(entryField);
        if(descriptionDialog.doModal() == Dialog.OK)
        {
          o3dis = entryField.getText();
          o3lat = currentLat;
          o3lon = currentLon;
          params = params + "&ade3=" + urlEncode(o3dis) + "&ooo1=" + o3lat + "&ooo2=" + o3lon;
          Dialog.alert("Location Set.");
        }
      }
    }
  };
  
  //Set Location for other
  private MenuItem _other4 = new MenuItem("Set Other 4", 300000, 10) 
  {
    public void run() {
      // Same as point 1 with ade4/oooo1/oooo2.
      int responce = 1;
      if(o4dis != "")
      {
        String[] str={"No", "Yes"};
        responce = Dialog.ask("Is it ok to overwrite this current field?", str, 0);
      }
      if(responce == 1)
      {
        EditField entryField = new EditField("Description: ", "");
        Dialog descriptionDialog = new Dialog(Dialog.D_OK_CANCEL, null, Dialog.OK, null, 0);
        descriptionDialog.add(entryField);
        if(descriptionDialog.doModal() == Dialog.OK)
        {
          o4dis = entryField.getText();
          o4lat = currentLat;
          o4lon = currentLon;
          params = params + "&ade4=" + urlEncode(o4dis) + "&oooo1=" + o4lat + "&oooo2=" + o4lon;
          Dialog.alert("Location Set.");
        }
      }
    }
  };
  
  //Set Location for other
  private MenuItem _other5 = new MenuItem("Set Other 5", 300000, 10) 
  {
    public void run() {
      // Same as point 1 with ade5/ooooo1/ooooo2.
      int responce = 1;
      if(o5dis != "")
      {
        String[] str={"No", "Yes"};
        responce = Dialog.ask("Is it ok to overwrite this current field?", str, 0);
      }
      if(responce == 1)
      {
        EditField entryField = new EditField("Description: ", "");
        Dialog descriptionDialog = new Dialog(Dialog.D_OK_CANCEL, null, Dialog.OK, null, 0);
        descriptionDialog.add(entryField);
        if(descriptionDialog.doModal() == Dialog.OK)
        {
          o5dis = entryField.getText();
          o5lat = currentLat;
          o5lon = currentLon;
          params = params + "&ade5=" + urlEncode(o5dis) + "&ooooo1=" + o5lat + "&ooooo2=" + o5lon;
          Dialog.alert("Location Set.");
        }
      }
    }
  };
  
  //Goto Next Hole
  private MenuItem _nextHole = new MenuItem("Next Hole", 300000, 10) 
  {
    public void run() {
       // Front, middle and back must all be set before this hole can be posted.
       if(flat ==0 || mlat==0 || blat==0)
       {
         Dialog.alert("You must set a front, back, and middle gps point before you add a new hole.");
       }
       else
       {
         String[] str={"No", "Yes"};
         int responce;
         responce = Dialog.ask("Are you sure you want to add this hole?", str, 0);
         if(responce == 1)
         {
           httpPost(url, params);
           String strTemp = RFromServer;
           strTemp = replaceAll(strTemp, "\n", "");
           if(strTemp.equals("1"))
            {
              // After a "1" reply the hole number advances, captured points are cleared, and a new
              // screen gets addhole parameters naming the new hole; this screen closes before the
              // next is pushed.
              currentHole = currentHole + 1;
              reSetValues();
              AddHoleScreen nextHoleScreen = new AddHoleScreen();
              nextHoleScreen.params = "pin="+_pin+"&cname=" + urlEncode(GCourse) + "&n=" + totalHoles + "&a=addhole&Hole="+currentHole;
              _status = new EditField();
              nextHoleScreen.add(_status);
              close();
              pushScreen(nextHoleScreen);
              Dialog.alert("Current Hole information sent to server.");
            }
            else
              Dialog.alert("There was a problem updating the Database.");
         }
       }
    }
  };
  
  //Goto Previous Hole
  private MenuItem _prevHole = new MenuItem("Previous Hole", 300000, 10) 
  {
    public void run() {
        // Moves back one hole without posting anything, clears the captured points and starts a
        // fresh screen for that hole.
        currentHole = currentHole - 1;
        reSetValues();
        AddHoleScreen prevHoleScreen = new AddHoleScreen();
        prevHoleScreen.params = "pin="+_pin+"&cname=" + urlEncode(GCourse) + "&n=" + totalHoles + "&a=addhole&Hole="+currentHole;
        _status = new EditField();
        prevHoleScreen.add(_status);
        close();
        pushScreen(prevHoleScreen);
    }
  };
     
  public AddHoleScreen() {
    
    //set title
    LabelField title = new LabelField("Hole " + currentHole + ": " + GCourse, 1152921504606847040L);      
    setTitle(title);
       
      //create specific menu options for each hole
      addMenuItem(new SetFrontMenuItem(this, "Set Front", 300000, 10));
      addMenuItem(new SetMiddleMenuItem(this, "Set Middle", 300000, 10));
      addMenuItem(new SetBackMenuItem(this, "Set Back", 300000, 10));
      addMenuItem(new SetOther1MenuItem(this, "Set Other 1", 300000, 10));
      addMenuItem(new SetOther2MenuItem(this, "Set Other 2", 300000, 10));
      addMenuItem(new SetOther3MenuItem(this, "Set Other 3", 300000, 10));
      addMenuItem(new SetOther4MenuItem(this, "Set Other 4", 300000, 10));
      addMenuItem(new SetOther5MenuItem(this, "Set Other 5", 300000, 10));
      // The last hole offers Done Creating instead of Next; Previous appears on every other hole
      // after the first.
      if(currentHole == totalHoles)
      {
        addMenuItem(new DoneCreatingMenuItem(this, "Done Creating", 300000, 10));
      }
      else
      {
        addMenuItem(new AddHoleNextMenuItem(this, "Next Hole", 300000, 10));
        if(currentHole !=1)
          addMenuItem(new AddHolePreviousMenuItem(this, "Previous Hole", 300000, 10));
      }
   }
    
    //on close method
    public boolean onClose()
    {
      // Backing out asks before closing; returning true means the close request is handled either
      // way.
      String[] str={"No", "Yes"};
      int responce = 0;
      String strTxt = "Are you sure you want to quit creating " + GCourse + "?";
      responce = Dialog.ask(strTxt, str, 0);
      if(responce == 1)
      {
        close();
      }
      return true;
    }
}
//********************************END AddHoleScreen*********************************************************************

}
