import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Writes the R classes of the libraries and of the app's own extra packages from the app's R.java, the way
 * a Gradle build gives each library an R of its own: a library's R holds only the entries its R.txt lists,
 * with the ids aapt gave them in the app. One full R per AAR (75 of them, 2.8 MB each) is too slow for javac.
 * Usage: java RGen.java <app R.java> <out dir> <aars dir> <own packages, colon separated>
 */
public class RGen {
  public static void main(String[] a) throws IOException {
    String app = Files.readString(Paths.get(a[0]));
    Path out = Paths.get(a[1]);
    // type -> (name -> declaration line)
    Map<String, Map<String, String>> decl = new LinkedHashMap<>();
    Matcher cls = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(app);
    Pattern field = Pattern.compile("public static (?:final )?int(\\[\\])? (\\w+)\\s*=\\s*([^;]*);", Pattern.DOTALL);
    while (cls.find()) {
      Map<String, String> m = new LinkedHashMap<>();
      Matcher f = field.matcher(cls.group(2));
      while (f.find()) {
        m.put(f.group(2), "public static " + (f.group(1) == null ? "final int " : "final int[] ") + f.group(2) + " = "
            + f.group(3).replaceAll("\\s+", " ").trim() + ";");
      }
      decl.put(cls.group(1), m);
    }
    String appPkg = app.replaceAll("(?s).*?package ([\\w.]+);.*", "$1");
    for (String own : a.length > 3 && !a[3].isEmpty() ? a[3].split(":") : new String[0]) {
      write(out, own, app.replaceFirst("package [\\w.]+;", "package " + own + ";"));
    }
    Set<String> done = new HashSet<>(List.of(appPkg));
    try (DirectoryStream<Path> aars = Files.newDirectoryStream(Paths.get(a[2]))) {
      for (Path aar : aars) {
        Path manifest = aar.resolve("AndroidManifest.xml"), rtxt = aar.resolve("R.txt");
        if (!Files.exists(manifest)) continue;
        Matcher p = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!p.find() || !done.add(p.group(1))) continue;
        Map<String, Set<String>> wanted = new TreeMap<>();
        if (Files.exists(rtxt)) {
          for (String line : Files.readAllLines(rtxt, StandardCharsets.UTF_8)) {
            String[] t = line.trim().split("\\s+");
            if (t.length >= 3) wanted.computeIfAbsent(t[1], k -> new TreeSet<>()).add(t[2]);
          }
        }
        StringBuilder sb = new StringBuilder("/* Written by src/build/RGen.java from the app's R and this library's R.txt. */\n");
        sb.append("package ").append(p.group(1)).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, Set<String>> e : wanted.entrySet()) {
          Map<String, String> have = decl.getOrDefault(e.getKey(), Map.of());
          sb.append("    public static final class ").append(e.getKey()).append(" {\n");
          for (String n : e.getValue()) {
            if (have.containsKey(n)) sb.append("        ").append(have.get(n)).append('\n');
          }
          sb.append("    }\n");
        }
        write(out, p.group(1), sb.append("}\n").toString());
      }
    }
  }

  static void write(Path out, String pkg, String text) throws IOException {
    Path dir = out.resolve(pkg.replace('.', '/'));
    Files.createDirectories(dir);
    Files.writeString(dir.resolve("R.java"), text);
  }
}
