import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import org.objectweb.asm.*;

/**
 * Does what ARouter's arouter-register Gradle plugin does: ARouter.init() finds its generated route tables by
 * scanning the APK's dex files, which finds nothing on the JVM. The plugin instead makes
 * LogisticsCenter.loadRouterMap() call register(name) for each generated Root, Providers and Interceptors class.
 * This rewrites loadRouterMap() in the unpacked arouter-api classes the same way, after the routes are compiled.
 * Usage (ASM on the class path): java ARouterRegister.java <classes dir>
 */
public class ARouterRegister {
  static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

  public static void main(String[] a) throws IOException {
    Path classes = Paths.get(a[0]);
    Path routes = classes.resolve("com/alibaba/android/arouter/routes");
    List<String> names = new ArrayList<>();
    if (Files.isDirectory(routes)) {
      try (Stream<Path> s = Files.list(routes)) {
        s.map(p -> p.getFileName().toString())
            .filter(n -> n.startsWith("ARouter$$Root$$") || n.startsWith("ARouter$$Providers$$")
                || n.startsWith("ARouter$$Interceptors$$"))
            .filter(n -> n.endsWith(".class"))
            .sorted()
            .forEach(n -> names.add("com.alibaba.android.arouter.routes." + n.substring(0, n.length() - 6)));
      }
    }
    Path center = classes.resolve(CENTER + ".class");
    ClassReader reader = new ClassReader(Files.readAllBytes(center));
    ClassWriter writer = new ClassWriter(reader, 0);
    reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
      @Override
      public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
        MethodVisitor mv = super.visitMethod(access, name, desc, sig, ex);
        if (!name.equals("loadRouterMap")) return mv;
        // a fresh body: registerByPlugin = false; register(name) for each table; return
        mv.visitCode();
        mv.visitInsn(Opcodes.ICONST_0);
        mv.visitFieldInsn(Opcodes.PUTSTATIC, CENTER, "registerByPlugin", "Z");
        for (String n : names) {
          mv.visitLdcInsn(n);
          mv.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
        }
        mv.visitInsn(Opcodes.RETURN);
        mv.visitMaxs(1, 0);
        mv.visitEnd();
        return null;
      }
    }, 0);
    Files.write(center, writer.toByteArray());
    System.out.println("arouter-register: loadRouterMap() registers " + names.size() + " route tables");
  }
}
