/*
 * Rewrites support-library names to androidx names inside compiled classes, touching nothing past
 * the constant pool. main picks in-place directory mode for one argument and jar-to-jar mode
 * otherwise. It passes each .class file's bytes to rewrite, and writes or counts a file only when
 * rewrite returns a different array. rewrite copies the pool entry by entry and sends each UTF8
 * string through map.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Minimal "jetifier" for the few pre-androidx libraries (ARouter, RxLifecycle components, hellocharts): rewrites android.support.* names to
 * their androidx equivalents in the constant pool (UTF8 entries) of every class file.
 * Usage: java Jetify.java <dir-with-classes>            (in place)
 *        java Jetify.java <in.jar> <out.jar>
 * JDK 11+ single-file source launch, no dependencies, arch independent.
 */
public class Jetify {
  /**
   * Pairs match as plain substrings, so a prefix also catches longer names: the Fragment pair
   * turns android/support/v4/app/FragmentManager into androidx/fragment/app/FragmentManager.
   */
  static final String[][] MAP = {
    {"android/support/v4/app/DialogFragment", "androidx/fragment/app/DialogFragment"},
    {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
    {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
    {"android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity"},
    {"android/support/v7/app/AppCompatDialogFragment", "androidx/appcompat/app/AppCompatDialogFragment"},
    {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
    {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
    {"android/support/annotation/", "androidx/annotation/"},
    // hellocharts (the old version's chart views)
    {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/widget/DrawerLayout", "androidx/drawerlayout/widget/DrawerLayout"},
    {"android/support/v4/widget/ScrollerCompat", "androidx/core/widget/ScrollerCompat"},
  };

  public static void main(String[] a) throws IOException {
    if (a.length == 1) {
      // An array, since the lambda can change a captured local only through it.
      int[] n = {0};
      try (var s = Files.walk(Paths.get(a[0]))) {
        s.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
          // forEach cannot throw a checked exception, so it is wrapped, which ends the walk.
          try {
            byte[] in = Files.readAllBytes(p);
            byte[] out = rewrite(in);
            // Identity, not content, shows a change; unchanged files are left alone on disk.
            if (out != in) { Files.write(p, out); n[0]++; }
          } catch (IOException e) { throw new UncheckedIOException(e); }
        });
      }
      System.out.println("jetify: rewrote " + n[0] + " class files under " + a[0]);
    } else {
      int n = 0;
      try (var zin = new ZipInputStream(new FileInputStream(a[0]));
           var zout = new ZipOutputStream(new FileOutputStream(a[1]))) {
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
          byte[] b = zin.readAllBytes();
          if (e.getName().endsWith(".class")) { byte[] r = rewrite(b); if (r != b) n++; b = r; }
          // A new entry keeps only the name; every entry, class or not, is copied in input order.
          zout.putNextEntry(new ZipEntry(e.getName()));
          zout.write(b);
          zout.closeEntry();
        }
      }
      System.out.println("jetify: rewrote " + n + " class files " + a[0] + " -> " + a[1]);
    }
  }

  static String map(String s) {
    String r = s;
    for (String[] m : MAP) {
      // Also replaces the dotted spelling, for names written with dots rather than in descriptors
      // such as Landroid/support/v4/app/Fragment;.
      r = r.replace(m[0], m[1]).replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
    }
    return r;
  }

  /** Returns the same array when nothing changed. */
  static byte[] rewrite(byte[] c) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
    ByteArrayOutputStream bo = new ByteArrayOutputStream(c.length + 64);
    DataOutputStream out = new DataOutputStream(bo);
    out.writeInt(in.readInt());           // magic
    out.writeShort(in.readUnsignedShort()); // minor
    out.writeShort(in.readUnsignedShort()); // major
    int count = in.readUnsignedShort();
    out.writeShort(count);
    boolean changed = false;
    // Indexes run from 1 to count − 1, so a count of 10 means nine slots.
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1: {
          int len = in.readUnsignedShort();
          byte[] b = new byte[len];
          in.readFully(b);
          String s = new String(b, StandardCharsets.ISO_8859_1); // patterns are ASCII: safe on modified UTF-8
          String m = map(s);
          if (!m.equals(s)) { changed = true; b = m.getBytes(StandardCharsets.ISO_8859_1); }
          out.writeShort(b.length);
          out.write(b);
          break;
        }
        // Other entries are copied by the fixed size their tag implies, without being interpreted.
        case 3: case 4: out.writeInt(in.readInt()); break;
        // Long and double take two slots, so the next index is skipped.
        case 5: case 6: out.writeLong(in.readLong()); i++; break;
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
        case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
        case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
        default: throw new IOException("bad constant pool tag " + tag);
      }
    }
    // Returning the input array itself is the no-change signal main checks.
    if (!changed) return c;
    // The rest refers to pool entries by index, not byte offset, so it stays valid when strings
    // change length.
    out.write(in.readAllBytes());
    out.flush();
    return bo.toByteArray();
  }
}
