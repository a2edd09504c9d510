/*
 * Replacement for the app's web servers (www.server.example, www.shottracker.example,
 * www.coursetracker.example and app.example), which can't be had here. The app reaches it as its
 * HTTP proxy, so it answers for every host, keyed on the path:
 *
 *   java -cp target/classes CourseServer PORT FOLDER
 *
 * It keeps the courses, scores, shots and rounds in memory and writes the XML documents that it
 * builds under FOLDER; a GET of any path is answered with the file at that path under FOLDER.
 * Form values come URL-encoded, as the app sends them; a POST is answered "1" on success and "0"
 * otherwise. The app reads elements by their position and reads the first child of every element,
 * so the documents have one element a line and no empty element:
 * - a course list: <Courses>, then for each course <Course>, <CourseName>, <Holes>, <XML> (the URL
 *   of the course's file) and </Course>;
 * - a course file: <Course>, then for each hole <HoleN>, <FrontLat>, <FrontLon>, <MiddleLat>,
 *   <MiddleLon>, <BackLat> and <BackLon> (0 where unset), then for each other point that is set,
 *   in order, <OtherKDis>, <OtherKLat> and <OtherKLon>.
 */
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class CourseServer implements HttpHandler
{
  private static final String[] POINTS = {"Front", "Middle", "Back", "Other1", "Other2", "Other3", "Other4", "Other5"};

  /** A course; each hole has the points of POINTS, "0" where unset, and the others' descriptions. */
  private static final class Course
  {
    final String name;
    final String country;
    final String[][] lat;
    final String[][] lon;
    final String[][] dis;

    Course(String name, String country, int holes)
    {
      this.name = name;
      this.country = country;
      lat = new String[holes][POINTS.length];
      lon = new String[holes][POINTS.length];
      dis = new String[holes][POINTS.length];
      for (int h = 0; h < holes; h++)
      {
        java.util.Arrays.fill(lat[h], "0");
        java.util.Arrays.fill(lon[h], "0");
      }
    }
  }

  private final File folder;
  private final Map<String, Course> courses = new LinkedHashMap<String, Course>();
  /** The scores, shots and rounds posted, each under its path. */
  private final Map<String, List<Map<String, String>>> posted = new LinkedHashMap<String, List<Map<String, String>>>();

  CourseServer(File folder)
  {
    this.folder = folder;
  }

  public static void main(String[] args) throws IOException
  {
    start(Integer.parseInt(args[0]), new File(args[1]));
    System.out.println("CourseServer on 127.0.0.1:" + args[0] + ", files under " + args[1]);
  }

  static HttpServer start(int port, File folder) throws IOException
  {
    CourseServer handler = new CourseServer(folder);
    handler.writeList("data/course.xml", handler.courses.values());
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", handler);
    server.start();
    return server;
  }

  public void handle(HttpExchange exchange) throws IOException
  {
    String path = exchange.getRequestURI().getPath();
    String answer = null;
    byte[] body = null;
    if (exchange.getRequestMethod().equals("POST"))
    {
      String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      synchronized (this)
      {
        answer = post(path, parse(form));
      }
      System.out.println("POST " + path + " " + form + " -> " + answer);
      if (answer != null)
        body = answer.getBytes(StandardCharsets.UTF_8);
    }
    else if (new File(folder, path).isFile())
      body = Files.readAllBytes(new File(folder, path).toPath());
    exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
    if (body != null)
    {
      OutputStream out = exchange.getResponseBody();
      out.write(body);
    }
    exchange.close();
  }

  private static Map<String, String> parse(String form)
  {
    Map<String, String> values = new LinkedHashMap<String, String>();
    for (String pair : form.split("&"))
    {
      int eq = pair.indexOf('=');
      values.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
    }
    return values;
  }

  /** The answer to a POST, or null where the path is unknown. */
  private String post(String path, Map<String, String> form) throws IOException
  {
    Course course = courses.get(form.get("cname"));
    String item = form.getOrDefault("item", "");
    switch (path)
    {
      case "/wap/addcourse.php":
        String name = form.getOrDefault("cname", "");
        int holes = number(form.get("NOH"));
        if (name.isEmpty() || holes < 1)
          return "0";
        courses.put(name, new Course(name, form.getOrDefault("country", ""), holes));
        writeList("data/course.xml", courses.values());
        return "1";
      case "/wap/addhole.php":
        int point = item.matches("[fmb]") ? "fmb".indexOf(item) : other(item);
        String key = point < 3 ? item : "o" + item;
        return set(course, form.get("currenthole"), point, form.get(key + "lat"), form.get(key + "lon"), form.get(key + "dis"));
      case "/wap/add.php":
        return set(course, form.get("Hole"), other(form.get("n")), form.get("lat"), form.get("lon"), form.getOrDefault("ades", ""));
      case "/wap/update.php":
        return set(course, form.get("Hole"), java.util.Arrays.asList(POINTS).indexOf(item), form.get("lat"), form.get("lon"), null);
      case "/wap/rebuild.php":
        if (course == null)
          return "0";
        writeCourse(course);
        return "1";
      case "/wap/buildxml.php":
        List<Course> found = new ArrayList<Course>();
        String search = form.getOrDefault("search", "").toLowerCase();
        for (Course c : courses.values())
        {
          if ("country".equals(form.get("a")) ? c.country.equals(form.get("country")) : c.name.toLowerCase().contains(search))
            found.add(c);
        }
        writeList("country".equals(form.get("a")) ? "data/" + form.get("country").replace(' ', '-') + ".xml" : "wap/course.xml", found);
        return "1";
      case "/wap/savescore.php":
      case "/wap/saveshot.php":
      case "/wap/saveround.php":
        String login = form.getOrDefault("login", "");
        if (!courses.containsKey(form.get("course")))
          return "0";
        posted.computeIfAbsent(path, p -> new ArrayList<Map<String, String>>()).add(form);
        if (!login.isEmpty())
        {
          Set<Course> played = new LinkedHashSet<Course>();
          for (List<Map<String, String>> list : posted.values())
          {
            for (Map<String, String> p : list)
            {
              if (login.equals(p.get("login")))
                played.add(courses.get(p.get("course")));
            }
          }
          writeList("data/" + login + ".xml", played);
        }
        return "1";
      default:
        return null;
    }
  }

  private static int number(String text)
  {
    try
    {
      return Integer.parseInt(text);
    }
    catch (NumberFormatException e)
    {
      return -1;
    }
  }

  /** The index in POINTS of other point n, 1 to 5, or -1. */
  private static int other(String n)
  {
    return n != null && n.matches("[1-5]") ? Integer.parseInt(n) + 2 : -1;
  }

  /** Sets a point of a hole; an other point needs its description, or to have been set before. */
  private static String set(Course course, String hole, int point, String lat, String lon, String dis)
  {
    int h = number(hole) - 1;
    if (course == null || h < 0 || h >= course.lat.length || point < 0 || point >= POINTS.length)
      return "0";
    if (point >= 3 && dis == null && course.dis[h][point] == null)
      return "0";
    try
    {
      Double.parseDouble(lat);
      Double.parseDouble(lon);
    }
    catch (RuntimeException e)
    {
      return "0";
    }
    course.lat[h][point] = lat;
    course.lon[h][point] = lon;
    if (point >= 3 && dis != null)
      course.dis[h][point] = dis;
    return "1";
  }

  private void writeList(String path, Iterable<Course> list) throws IOException
  {
    StringBuilder xml = new StringBuilder("<Courses>\n");
    for (Course c : list)
    {
      xml.append("<Course>\n").append(element("CourseName", c.name)).append(element("Holes", "" + c.lat.length));
      xml.append(element("XML", "http://www.server.example/data/" + c.name.replace(' ', '-') + ".xml")).append("</Course>\n");
    }
    write(path, xml.append("</Courses>\n"));
  }

  private void writeCourse(Course c) throws IOException
  {
    StringBuilder xml = new StringBuilder("<Course>\n");
    for (int h = 0; h < c.lat.length; h++)
    {
      xml.append("<Hole").append(h + 1).append(">\n");
      for (int p = 0; p < POINTS.length; p++)
      {
        if (p >= 3 && c.dis[h][p] == null)
          continue;
        if (p >= 3)
          xml.append(element(POINTS[p] + "Dis", c.dis[h][p].isEmpty() ? " " : c.dis[h][p]));
        xml.append(element(POINTS[p] + "Lat", c.lat[h][p])).append(element(POINTS[p] + "Lon", c.lon[h][p]));
      }
      xml.append("</Hole").append(h + 1).append(">\n");
    }
    write("data/" + c.name.replace(' ', '-') + ".xml", xml.append("</Course>\n"));
  }

  /** One element a line; the app reads every element's first child, so none is left empty. */
  private static String element(String name, String text)
  {
    return "<" + name + ">" + text.replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">\n";
  }

  private void write(String path, CharSequence xml) throws IOException
  {
    File file = new File(folder, path);
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), xml.toString().getBytes(StandardCharsets.UTF_8));
  }
}
