import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Links the compiled sources into one tree: src/main/java plus every stubs/<library>/ folder but stubs/server,
 * without the files that src/build/out-of-build.txt lists (a path under src/main/java, or a folder ending in /;
 * '#' starts a comment).
 * stubs/objectbox is linked only where ObjectBox's JVM native library is not served (Arm, or OBJECTBOX_STANDIN set,
 * with pom.xml's objectbox-native profile off).
 * Usage: java SourceSet.java <basedir> <out dir> [list, default src/build/out-of-build.txt]
 */
public class SourceSet {
  public static void main(String[] a) throws IOException {
    Path base = Paths.get(a[0]), out = Paths.get(a[1]);
    List<String> out_of_build = new ArrayList<>();
    Path list = a.length > 2 ? Paths.get(a[2]) : base.resolve("src/build/out-of-build.txt");
    if (Files.exists(list)) {
      for (String l : Files.readAllLines(list)) {
        l = l.replaceAll("#.*", "").trim();
        if (!l.isEmpty()) out_of_build.add(l);
      }
    }
    List<Path> roots = new ArrayList<>(List.of(base.resolve("src/main/java")));
    Path stubs = base.resolve("stubs");
    if (Files.isDirectory(stubs)) {
      try (Stream<Path> s = Files.list(stubs)) {
        boolean objectboxStandIn = System.getProperty("os.arch").equals("aarch64") || System.getenv("OBJECTBOX_STANDIN") != null;
        s.filter(Files::isDirectory).filter(p -> !p.getFileName().toString().equals("server"))
            .filter(p -> objectboxStandIn || !p.getFileName().toString().equals("objectbox")).sorted().forEach(roots::add);
      }
    }
    int n = 0, left = 0;
    for (Path root : roots) {
      boolean main = root.endsWith("java");
      List<Path> files;
      try (Stream<Path> s = Files.walk(root)) {
        files = s.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt")).collect(Collectors.toList());
      }
      for (Path f : files) {
        String rel = root.relativize(f).toString().replace('\\', '/');
        if (main && out_of_build.stream().anyMatch(x -> x.endsWith("/") ? rel.startsWith(x) : rel.equals(x))) {
          left++;
          continue;
        }
        Path to = out.resolve(rel);
        Files.createDirectories(to.getParent());
        Files.createSymbolicLink(to, f.toAbsolutePath());
        n++;
      }
    }
    System.out.println("source set: " + n + " files linked, " + left + " out of the build");
  }
}
