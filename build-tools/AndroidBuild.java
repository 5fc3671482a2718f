// Build helper run by the pom (java build-tools/AndroidBuild.java, no compile step):
//   main  - links the included sources into one source root, unpacks the AAR libraries' classes
//           into target/classes, and makes R (the app's and one per library package) with aapt2;
//   test  - unpacks the test-scope AARs into target/test-classes and makes the stand-in server's key.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
    /**
     * Passed to aapt2 link with -I, so android: references in library and app resources resolve
     * against this framework; sanitise removes what it lacks.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * An include entry must start with one of these prefixes, and the rest of the entry becomes
     * its path under included-src: "src/main/java/a/B.java" links at included-src/a/B.java.
     */
    static final String[] SOURCE_ROOTS = {"src/main/java/", "stubs/sdk/"};
    /**
     * Set in main from args[1] before any helper runs; every helper resolves its paths against
     * them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // args[1] is the project folder. args[0] picks the mode: "main" takes the main path, and
        // any other value the test path.
        base = Paths.get(args[1]).toAbsolutePath();
        target = base.resolve("target");
        if (args[0].equals("main")) {
            // DOTALL lets the non-greedy group span a multi-line list. Only the first
            // build.include element is read; a pom without one gives an empty list, so
            // included-src is only cleared.
            Matcher list = Pattern.compile("<build.include>(.*?)</build.include>", Pattern.DOTALL)
                    .matcher(Files.readString(base.resolve("pom.xml")));
            linkSources(list.find() ? list.group(1) : "");
            // A null third argument keeps every main AAR; the returned name-sorted list drives
            // resources, so R generation sees the same set.
            List<Path> aars = unpack(target.resolve("aars"), target.resolve("classes"), null);
            resources(aars);
        } else {
            // Test AARs whose file name also exists in target/aars are skipped, because their
            // classes are already in target/classes.
            unpack(target.resolve("test-aars"), target.resolve("test-classes"), target.resolve("aars"));
            Path key = target.resolve("stub-server.p12");
            // The PKCS12 keystore is generated only when missing and reused after that. Its
            // certificate names localhost plus the 32 loopback IPs from loopbackAddresses.
            if (!Files.exists(key)) run(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", key.toString(),
                    "-storetype", "PKCS12", "-storepass", "changeit", "-alias", "stub", "-keyalg", "RSA", "-validity", "3650",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=dns:localhost" + loopbackAddresses());
        }
    }

    /** The loopback addresses that the stand-in's RTS socket may listen on (stubserver.RtsSocket.ADDRESSES). */
    static String loopbackAddresses() {
        StringBuilder san = new StringBuilder();
        for (int n = 1; n <= 32; n++) san.append(",ip:127.0.0.").append(n);
        return san.toString();
    }

    /** Each line of the pom's include list (a file, or a folder taken whole) becomes links under target/included-src. */
    static void linkSources(String list) throws IOException {
        Path root = target.resolve("included-src");
        // Rebuilt from scratch on each run, so entries removed from the list also lose their
        // links.
        delete(root);
        for (String line : list.split("\n")) {
            String entry = line.trim();
            if (entry.isEmpty() || entry.startsWith("#")) continue;
            // A folder entry without a trailing slash gets one, so "stubs/sdk" becomes
            // "stubs/sdk/" and matches that root with rel "".
            if (Files.isDirectory(base.resolve(entry)) && !entry.endsWith("/")) entry += "/";
            String rel = null;
            // There is no break, so if several prefixes matched, the last would win; rel stays
            // null when none matches.
            for (String r : SOURCE_ROOTS) if (entry.startsWith(r)) rel = entry.substring(r.length());
            Path src = base.resolve(entry);
            // An entry outside both roots, or a missing path, stops the build and names the entry.
            if (rel == null || !Files.exists(src)) throw new IOException("include list: no such source " + entry);
            List<Path> files;
            // A plain file walks to itself alone, so files holds just that file.
            try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
            for (Path file : files) {
                // The entry "src/main/java/foo/" with file src/main/java/foo/a/B.java gives rel
                // "foo/" and the link included-src/foo/a/B.java. For a single-file entry the
                // relativized part is "", so the link is root/rel.
                Path link = root.resolve(rel).resolve(src.relativize(file).toString());
                Files.createDirectories(link.getParent());
                // NOFOLLOW_LINKS checks the link itself, dangling or not, so when two entries
                // cover one file the first link stays and createSymbolicLink never meets an
                // existing path.
                if (!Files.exists(link, LinkOption.NOFOLLOW_LINKS)) Files.createSymbolicLink(link, file);
            }
        }
    }

    /** Puts each AAR's classes.jar and libs/*.jar into classes; keeps res, manifest and R.txt aside. */
    static List<Path> unpack(Path aarDir, Path classes, Path mainAars) throws IOException {
        // Without the folder the result is empty and no marker is written.
        if (!Files.isDirectory(aarDir)) return List.of();
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            aars = s.filter(p -> p.toString().endsWith(".aar"))
                    .filter(p -> mainAars == null || !Files.exists(mainAars.resolve(p.getFileName())))
                    .sorted().collect(Collectors.toList());
        }
        // Records which AARs were unpacked. If its text equals the sorted names joined by
        // newlines, the whole unpack is skipped and the list is returned.
        Path marker = classes.resolve("META-INF/aars.list");
        String names = aars.stream().map(p -> p.getFileName().toString()).collect(Collectors.joining("\n"));
        if (Files.exists(marker) && Files.readString(marker).equals(names)) return aars;
        for (Path aar : aars) {
            // Only a trailing ".aar" is stripped: "core-1.0.aar" gives "core-1.0", which names the
            // aside folder and the renamed kotlin_module files.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path aside = target.resolve("aar-res").resolve(name);
            // Cleared first so res files left from an earlier unpack of the same name do not
            // linger.
            delete(aside);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // classes.jar and jars under libs/ all go into the shared classes folder;
                    // entries from other folders and other files are ignored.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unjar(in, classes, name); }
                    } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Path out = aside.resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
        }
        // Written only after every AAR is unpacked, so a run that fails part-way leaves no
        // matching marker and the next run unpacks again.
        Files.createDirectories(marker.getParent());
        Files.writeString(marker, names);
        return aars;
    }

    /**
     * Copies one jar's entries into classes at their entry paths; name is the AAR name, used to
     * rename Kotlin module files.
     */
    static void unjar(InputStream jar, Path classes, String name) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // Entries whose path contains ".." are skipped, so none is written outside classes.
            if (e.isDirectory() || n.contains("..")) continue;
            Path out;
            if (n.startsWith("META-INF/")) {
                // Module files of the same name from different jars would overwrite each other, so
                // the AAR name is prefixed. "META-INF/foo.kotlin_module" from "core" becomes
                // "META-INF/core-foo.kotlin_module"; substring(9) drops "META-INF/", and deeper
                // slashes become underscores.
                if (n.endsWith(".kotlin_module")) out = classes.resolve("META-INF/" + name + "-" + n.substring(9).replace('/', '_'));
                else if (n.startsWith("META-INF/services/")) {
                    out = classes.resolve(n);
                    Files.createDirectories(out.getParent());
                    // Service files are appended to, not replaced, so providers of one interface
                    // from several jars add up in one file; the added newline keeps the last line
                    // of one from running into the next.
                    Files.write(out, (new String(in.readAllBytes(), StandardCharsets.UTF_8) + "\n").getBytes(StandardCharsets.UTF_8),
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                    continue;
                } else continue;
            } else out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            // A class found in several jars ends up as the copy from the jar read last, in sorted
            // AAR order.
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** aapt2 compile of each library's res (less what framework-res of API 29 lacks) and the app's, then link. */
    static void resources(List<Path> aars) throws Exception {
        // Compiled library resource zips are kept here across runs.
        Path aapt = target.resolve("aapt");
        Files.createDirectories(aapt);
        // The one link command collects every compiled zip. It writes resources.ap_, the app's R
        // sources and R.txt, which holds the final ids libraryRs reads.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "--auto-add-overlay", "-I", FRAMEWORK,
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-o", target.resolve("resources.ap_").toString(),
                "--java", target.resolve("generated-sources/r").toString(),
                "--output-text-symbols", target.resolve("R.txt").toString()));
        // Keyed by the package in each library manifest and sorted by name; AARs that share a
        // package pool their R.txt files into one R class.
        Map<String, List<Path>> packages = new TreeMap<>();
        for (Path aar : aars) {
            Path lib = target.resolve("aar-res").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            Path manifest = lib.resolve("AndroidManifest.xml");
            // Only libraries with both a manifest and an R.txt get an R class; the package comes
            // from the first package="..." in the manifest text.
            if (Files.exists(manifest) && Files.exists(lib.resolve("R.txt"))) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) packages.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(lib.resolve("R.txt"));
            }
            Path res = lib.resolve("res");
            if (!Files.isDirectory(res)) continue;
            // Named by AAR, so a library's res is sanitised and compiled only while its zip is
            // missing; sanitise changes the aside copy in place before that first compile.
            Path zip = aapt.resolve(lib.getFileName() + ".zip");
            if (!Files.exists(zip)) {
                sanitise(res);
                run("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString());
            }
            // Library inputs are added in sorted AAR order, ahead of the app's own zip below.
            link.add("-R");
            link.add(zip.toString());
        }
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            Path zip = aapt.resolve("app.zip");
            // The app's resources are recompiled on every run, so edits to src/main/res are always
            // picked up.
            Files.deleteIfExists(zip);
            run("aapt2", "compile", "--dir", appRes.toString(), "-o", zip.toString());
            link.add("-R");
            link.add(zip.toString());
        }
        Path assets = base.resolve("src/main/assets");
        // With -A, the assets folder is packed into resources.ap_ when it exists.
        if (Files.isDirectory(assets)) link.addAll(List.of("-A", assets.toString()));
        // Old generated R sources are cleared before link writes the app's R and libraryRs the
        // others, so no R from a library that is gone remains.
        delete(target.resolve("generated-sources/r"));
        run(link.toArray(new String[0]));
        // Must come after link, because it reads the R.txt that link has just written.
        libraryRs(packages);
    }

    /**
     * Captures a macro's name and body; the body cannot contain "<", so a macro with markup inside
     * is not matched.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    /** Drops -vNN folders above 29, inlines macros, and removes android:lStar, which framework-res 29 lacks. */
    static void sanitise(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        for (Path d : dirs) {
            // The qualifier must end the folder name: "values-v31" is deleted because 31 > 29,
            // while "drawable-v23" is kept.
            Matcher v = Pattern.compile("-v(\\d+)$").matcher(d.getFileName().toString());
            if (v.find() && Integer.parseInt(v.group(1)) > 29) { delete(d); continue; }
            // Definitions come only from values folders, all into one map; a same-named macro read
            // later replaces the earlier one.
            if (!d.getFileName().toString().startsWith("values")) continue;
            try (Stream<Path> s = Files.list(d)) {
                for (Path f : s.collect(Collectors.toList())) {
                    Matcher m = MACRO.matcher(Files.readString(f));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path f : files) {
            String text = Files.readString(f), was = text;
            // Definitions are removed from every file, so the compile step never sees them.
            text = MACRO.matcher(text).replaceAll("");
            // Up to three passes resolve macros whose bodies use other macros; a deeper chain
            // keeps its @macro/ reference. Unknown names become @null.
            for (int i = 0; i < 3 && text.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
                m.appendTail(sb);
                text = sb.toString();
            }
            // Removes both the attr declaration and every android:lStar attribute, along with the
            // whitespace before it.
            text = text.replaceAll("<attr name=\"android:lStar\"\\s*/>", "").replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            // Only files whose text changed are written back.
            if (!text.equals(was)) Files.writeString(f, text);
        }
    }

    /** One R class per library package, with that library's symbols at their final ids. */
    static void libraryRs(Map<String, List<Path>> packages) throws IOException {
        // Keys are "type name", such as "id toolbar", mapped to the value text of the linked
        // R.txt. The split limit of 4 keeps a styleable's whole "{ 0x1, 0x2 }" in p[3].
        Map<String, String> finalIds = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) finalIds.put(p[1] + " " + p[2], p[3]);
        }
        // The app's own package is skipped because aapt2 link already wrote its R.
        String app = "com.talnero.helpdesk";
        for (Map.Entry<String, List<Path>> e : packages.entrySet()) {
            if (e.getKey().equals(app)) continue;
            // Types and fields are sorted by name for stable output; a symbol listed in several
            // R.txt files becomes one field.
            Map<String, TreeMap<String, String>> types = new TreeMap<>();
            for (Path rtxt : e.getValue()) {
                for (String line : Files.readAllLines(rtxt)) {
                    String[] p = line.split(" ", 4);
                    // Lines with fewer than three words are skipped. A symbol missing from the
                    // final R.txt gets 0, or "{ }" for an int[].
                    if (p.length < 3) continue;
                    boolean array = p[0].equals("int[]");
                    String value = finalIds.getOrDefault(p[1] + " " + p[2], array ? "{ }" : "0");
                    // "int[] styleable Foo { 0x1, 0x2 }" becomes "public static int[] Foo = new
                    // int[] { 0x1, 0x2 };". The fields are not final, and each value is the one
                    // from finalIds.
                    String decl = "        public static " + (array ? "int[] " : "int ") + p[2] + " = "
                            + (array ? "new int[] " : "") + value + ";";
                    types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], decl);
                }
            }
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> t : types.entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (String d : t.getValue().values()) sb.append(d).append('\n');
                sb.append("    }\n");
            }
            // Package "a.b" writes generated-sources/r/a/b/R.java, next to the app's R that aapt2
            // wrote.
            Path out = target.resolve("generated-sources/r").resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }
    }

    static void run(String... cmd) throws Exception {
        // inheritIO shows the tool's output on this console; a non-zero exit throws with the whole
        // command line.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IOException("failed: " + String.join(" ", cmd));
    }

    /**
     * Deletes recursively, and a missing path does nothing. With NOFOLLOW_LINKS a symlink, such as
     * one in included-src, is removed itself while its target is left alone.
     */
    static void delete(Path p) throws IOException {
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        if (Files.isDirectory(p, LinkOption.NOFOLLOW_LINKS)) {
            try (Stream<Path> s = Files.list(p)) { for (Path c : s.collect(Collectors.toList())) delete(c); }
        }
        Files.delete(p);
    }
}
