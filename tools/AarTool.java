/*
 * Turns Android library archives (AARs) into test inputs; it takes a mode word and then
 * --key=value options. The classes mode unpacks each AAR's class jars into one folder. Any other
 * mode unpacks the AARs' resources, runs aapt once to make R.java sources and a resource APK, and
 * writes a Robolectric config naming them. main fills the shared map o first, and both modes read
 * every path from it.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

// java tools/AarTool.java classes|resources --key=value ...   (--aars: path-separated .aar files)
public class AarTool {
  /**
   * Maps each option name to its value, split at the first '=', so --out=build/x gives key --out
   * and value build/x; a repeated option keeps its last value.
   */
  static Map<String, String> o = new HashMap<>();

  public static void main(String[] a) throws Exception {
    for (String s : a) if (s.startsWith("--")) o.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
    List<ZipFile> aars = new ArrayList<>();
    for (String s : o.getOrDefault("--aars", "").split(File.pathSeparator)) if (s.endsWith(".aar")) aars.add(new ZipFile(s));
    // Only the exact word classes picks the jar merge; any other first argument runs resources.
    if (a[0].equals("classes")) classes(aars); else resources(aars);
  }

  // classes.jar + libs/*.jar of each AAR -> --out; first copy wins, META-INF/services merged
  static void classes(List<ZipFile> aars) throws IOException {
    Set<String> seen = new HashSet<>();
    for (ZipFile z : aars) for (ZipEntry e : Collections.list(z.entries())) {
      if (!e.getName().matches("classes\\.jar|libs/[^/]+\\.jar")) continue;
      try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
      for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
        String n = c.getName();
        // Jar manifests and signature files are left out of the merged folder.
        if (c.isDirectory() || n.matches("META-INF/(MANIFEST\\.MF|[^/]+\\.(SF|RSA|DSA|EC))")) continue;
        Path t = Paths.get(o.get("--out"), n);
        Files.createDirectories(t.getParent());
        byte[] b = in.readAllBytes();
        // seen spans all AARs, so on a name clash the file from the AAR listed first in --aars
        // stays. Service files are appended after a newline instead, so the provider lines of
        // every jar survive.
        if (seen.add(n)) Files.write(t, b);
        else if (n.startsWith("META-INF/services/")) { Files.write(t, new byte[] {'\n'}, StandardOpenOption.APPEND); Files.write(t, b, StandardOpenOption.APPEND); }
      }
      }
    }
  }

  // AARs' res/ unpacked; one aapt run for app + libraries; Robolectric's test_config.properties
  static void resources(List<ZipFile> aars) throws Exception {
    Path work = Paths.get(o.get("--work")), rOut = Paths.get(o.get("--r-out"));
    Path manifest = Paths.get(o.get("--manifest")).toAbsolutePath().normalize();
    Path apk = Paths.get(o.get("--apk")).toAbsolutePath().normalize();
    // Reverse path order deletes children before their folders.
    for (Path d : List.of(rOut, work)) if (Files.exists(d))   // no stale R.java of dropped packages
      try (var s = Files.walk(d)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
    String appPackage = pkg(Files.readString(manifest));
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "" + manifest,
        "-I", o.get("--framework"), "-J", "" + rOut, "-F", "" + apk, "-S", o.get("--res")));
    Set<String> extra = new LinkedHashSet<>(List.of(o.get("--extra-packages").split("[:,\\s]+")));
    for (ZipFile z : aars) {                                  // -S order: app, then AARs in dependency order
      if (z.getName().replace('\\', '/').matches(".*/(com/android/support|android/arch)/.*")) continue;  // old support library: classes only
      // Each AAR's res unpacks into a folder named after its file, so foo-1.0.aar goes to
      // work/foo-1.0/res.
      Path res = work.resolve(Paths.get(z.getName()).getFileName().toString().replace(".aar", ""));
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (n.equals("R.txt") && e.getSize() > 0)             // the AAR's classes use <its package>.R
          extra.add(pkg(new String(z.getInputStream(z.getEntry("AndroidManifest.xml")).readAllBytes())));
        if (n.startsWith("res/") && !e.isDirectory()) {
          Files.createDirectories(res.resolve(n).getParent());
          try (InputStream is = z.getInputStream(e)) { Files.copy(is, res.resolve(n)); }
        }
      }
      // work was emptied above, so this folder exists only if this AAR had resource files.
      if (Files.isDirectory(res)) cmd.addAll(List.of("-S", "" + res.resolve("res")));
    }
    if (Files.isDirectory(Paths.get(o.get("--assets")))) cmd.addAll(List.of("-A", o.get("--assets")));
    // The app package is already the -M manifest's own, and the empty name comes from an empty or
    // edge-separated --extra-packages value.
    extra.remove(appPackage); extra.remove("");
    if (!extra.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", extra)));
    Files.createDirectories(rOut);
    System.out.println("[AarTool] " + String.join(" ", cmd));
    // A failing aapt stops the run before the test config is written.
    if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) throw new IllegalStateException("aapt failed");
    Path f = Paths.get(o.get("--test-config"));
    Files.createDirectories(f.getParent());
    Files.writeString(f, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
        + "\nandroid_custom_package=" + appPackage + "\n");    // Windows paths would need \\ escaping
  }

  static String pkg(String xml) {
    // Takes the package attribute of the manifest start tag and gives null when there is none.
    Matcher m = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"").matcher(xml);
    return m.find() ? m.group(1) : null;
  }
}
