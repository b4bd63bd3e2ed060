/*
 * Turns a folder of Android AAR files into inputs that javac, kotlinc, surefire and aapt 1 can
 * use, in two separate runs: prep before aapt, and rjava after aapt has written the app's symbol
 * table. In prep, explode unpacks each AAR and merges its jars into a class folder. All main AARs'
 * macros are then gathered into one shared map before fixRes rewrites any resource file, because
 * an @macro reference in one library may name a macro from another. The libraries are then sorted
 * and written out as aapt options. In rjava, every library R class takes its values from the app's
 * table, and navigation then appends to the app's own R.java.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Prepares AARs (copied by maven-dependency-plugin:copy-dependencies) for javac/kotlinc, aapt 1 and Robolectric.
 *
 * java AarPrep.java prep MAIN_AAR_DIR TEST_AAR_DIR WORK_DIR CLASSES_DIR TEST_CLASSES_DIR MAX_API
 *  - every MAIN_AAR_DIR/NAME.aar is unzipped to WORK_DIR/exploded/NAME; its classes.jar and libs/*.jar are
 *    extracted into CLASSES_DIR (so javac/kotlinc/surefire see them as part of the module's output dir;
 *    META-INF/*.kotlin_module is kept, META-INF/services files are concatenated)
 *  - every TEST_AAR_DIR/NAME.aar: same, classes into TEST_CLASSES_DIR (e.g. androidx.test:monitor)
 *  - the res/ of each main AAR is copied to WORK_DIR/res/NAME/res with rewrites for aapt 1 (see fixXml)
 *  - WORK_DIR/aapt.properties gets
 *      aapt.lib.res        = "-S dir -S dir ..." (order: larger R.txt first = dependents before dependencies;
 *                            aapt 1 gives the first -S priority)
 *      aapt.extra.packages = manifest packages of AARs whose R.txt is not empty, ':'-separated
 *                            (for aapt --extra-packages; not needed when rjava is used)
 *
 * java AarPrep.java rjava APP_R_TXT EXPLODED_DIR GEN_DIR APP_PACKAGE [NAV_DIR]
 *  - library R.java files from each AAR's R.txt with the app's ids (see rjava)
 *  - aapt 1 knows no navigation resource type: the graphs in NAV_DIR are linked as xml resources, and the
 *    app's R gets a class navigation with the same ids under the graphs' names
 */
public class AarPrep {
    /**
     * The first argument picks the mode. rjava never writes the R.java of the app's own package,
     * because it skips that package, so the file that navigation extends must already exist in
     * GEN_DIR.
     */
    public static void main(String[] a) throws Exception {
        if (a[0].equals("rjava")) {
            rjava(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]), a[4]);
            if (a.length > 5) navigation(Paths.get(a[1]), Paths.get(a[5]), Paths.get(a[3]), a[4]);
            return;
        }
        if (!a[0].equals("prep")) throw new IllegalArgumentException("first argument: prep or rjava");
        // Dropping the mode word lets a[0]..a[5] follow the documented order MAIN_AAR_DIR ...
        // MAX_API.
        a = Arrays.copyOfRange(a, 1, a.length);
        Path mainDir = Paths.get(a[0]), testDir = Paths.get(a[1]), work = Paths.get(a[2]);
        Path classes = Paths.get(a[3]), testClasses = Paths.get(a[4]);
        int maxApi = Integer.parseInt(a[5]);
        Files.createDirectories(work);
        List<Lib> libs = new ArrayList<>();
        // Main AARs are kept as Lib records, because their res is rewritten and listed for aapt.
        // Test AARs are unpacked into the same exploded root, but only their classes are used.
        for (Path aar : list(mainDir)) libs.add(explode(aar, work.resolve("exploded"), classes));
        for (Path aar : list(testDir)) explode(aar, work.resolve("exploded"), testClasses);

        // res rewrite
        Map<String, String> macros = new HashMap<>();
        // Macros from every main library land in one map before any rewrite. When two files define
        // the same name, the one read last wins.
        for (Lib l : libs) if (l.res != null) collectMacros(l.res, macros);
        // stats[0] counts resource files written (copied or rewritten) and stats[1] counts files
        // skipped for a -vNN qualifier. It is an array so that fixRes can update both counts.
        int[] stats = new int[2];
        for (Lib l : libs) if (l.res != null) fixRes(l, work.resolve("res").resolve(l.name).resolve("res"), macros, maxApi, stats);

        // This runs after the rewrite, so it only sets the -S order. For example, a library with
        // 900 R.txt lines comes before one with 40, and equal counts fall back to name order.
        libs.sort(Comparator.comparingInt((Lib l) -> -l.rtxt).thenComparing(l -> l.name));
        StringBuilder s = new StringBuilder();
        for (Lib l : libs) if (l.res != null) s.append(" -S ").append(work.resolve("res").resolve(l.name).resolve("res").toAbsolutePath());
        Set<String> pk = new LinkedHashSet<>();
        // LinkedHashSet keeps the sorted order and drops repeated packages. A library with symbols
        // but no res folder still has its package listed here.
        for (Lib l : libs) if (l.rtxt > 0 && l.pkg != null) pk.add(l.pkg);
        Properties p = new Properties();
        // trim removes the leading space of the first " -S ". With no res folders the value is the
        // empty string.
        p.setProperty("aapt.lib.res", s.toString().trim());
        p.setProperty("aapt.extra.packages", String.join(":", pk));
        try (Writer w = Files.newBufferedWriter(work.resolve("aapt.properties"))) { p.store(w, "written by AarPrep"); }
        System.out.println("AarPrep: " + libs.size() + " main AARs, " + list(testDir).size() + " test AARs, "
                + stats[0] + " res files written, " + stats[1] + " dropped (-vNN > " + maxApi + "), "
                + macros.size() + " macros inlined, " + pk.size() + " R packages");
    }

    /**
     * name is the AAR file name without ".aar". pkg stays null when the manifest has no package
     * attribute. res stays null unless res/ holds at least one regular file. rtxt is the number of
     * non-blank R.txt lines, or 0 when there is no R.txt.
     */
    static class Lib { String name, pkg; Path res; int rtxt; }

    static List<Path> list(Path d) throws IOException {
        // A missing folder gives an empty list, so a run without test AARs works.
        if (!Files.isDirectory(d)) return List.of();
        try (Stream<Path> s = Files.list(d)) { return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    }

    static Lib explode(Path aar, Path explodedRoot, Path classesOut) throws IOException {
        Lib l = new Lib();
        l.name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dst = explodedRoot.resolve(l.name);
        // unzip closes the stream it is given, because closing the ZipInputStream closes the
        // stream underneath.
        unzip(Files.newInputStream(aar), dst, n -> true);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dst.resolve("classes.jar"))) jars.add(dst.resolve("classes.jar"));
        if (Files.isDirectory(dst.resolve("libs"))) try (Stream<Path> s = Files.list(dst.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
        // keep META-INF/*.kotlin_module (kotlinc needs them to see top-level/extension functions); skip signatures
        for (Path j : jars) unzip(Files.newInputStream(j), classesOut,
                n -> !n.equals("META-INF/MANIFEST.MF") && !n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)"));
        // The signature and MANIFEST.MF files excluded just above are skipped for every jar, so no
        // jar's manifest is written into the shared class folder.
        Path man = dst.resolve("AndroidManifest.xml");
        if (Files.exists(man)) {
            // Only the first package="..." text in the manifest is used.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
            if (m.find()) l.pkg = m.group(1);
        }
        Path rtxt = dst.resolve("R.txt");
        if (Files.exists(rtxt)) try (Stream<String> s = Files.lines(rtxt)) { l.rtxt = (int) s.filter(x -> !x.isBlank()).count(); }
        // A res tree that holds only empty folders leaves res null, so the library gets no -S
        // option and no rewrite.
        if (Files.isDirectory(dst.resolve("res"))) try (Stream<Path> s = Files.walk(dst.resolve("res"))) { if (s.anyMatch(Files::isRegularFile)) l.res = dst.resolve("res"); }
        return l;
    }

    /**
     * keep is tested on the raw entry name. Folder entries are skipped because each file's parent
     * folders are created as needed.
     */
    static void unzip(InputStream in, Path dst, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path t = dst.resolve(e.getName()).normalize();
                // An entry whose normalized path lands outside dst, for example "../x", stops the
                // whole extraction with an IOException.
                if (!t.startsWith(dst)) throw new IOException("bad zip entry " + e.getName());
                Files.createDirectories(t.getParent());
                // The first copy of a service file is written normally. Later jars' copies of the
                // same file are appended to it, so the provider lines of all jars add up.
                if (e.getName().startsWith("META-INF/services/") && Files.exists(t)) {  // merge service files
                    Files.write(t, z.readAllBytes(), StandardOpenOption.APPEND);
                    continue;
                }
                // Every other entry that already exists is overwritten, so the last jar wins.
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---- aapt 1 rewrites -------------------------------------------------------------------------------------
    static final Pattern VQ = Pattern.compile("-v(\\d+)(?=$|-)");
    /**
     * DOTALL lets a macro value span several lines. The trailing \s* makes removing the element
     * leave no blank line behind.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    /**
     * Matches both <id name="x"/> and the empty form <id name="x"></id>.
     */
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * The text must end in % or %p, as in "50%p".
     */
    static final Pattern FRAC_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%p?)</dimen>");
    /**
     * This pattern and the next one cover both attribute orders, format before name and name
     * before format.
     */
    static final Pattern ANDROID_ATTR_FMT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
    static final Pattern ANDROID_ATTR_FMT2 = Pattern.compile("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"");
    /**
     * Group 1 is the opening tag, group 2 the body and group 3 the closing tag, so the body can be
     * rewritten while both tags are kept.
     */
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Only self-closing android: references are matched. The leading whitespace is part of the
     * match, so dropping one leaves no empty line.
     */
    static final Pattern SATTR = Pattern.compile("\\s*<attr\\s+name=\"(android:[^\"]+)\"\\s*/>");
    static final Pattern MREF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    /**
     * Only XML files whose folder name starts with "values" are read. Each value is trimmed before
     * it is stored.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /**
     * dir is the file's own folder name, for example "values-night-v29".
     */
    static void fixRes(Lib l, Path dst, Map<String, String> macros, int maxApi, int[] stats) throws IOException {
        List<Path> all;
        try (Stream<Path> s = Files.walk(l.res)) { all = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
        for (Path f : all) {
            String dir = f.getParent().getFileName().toString();
            Matcher vq = VQ.matcher(dir);
            // VQ needs -vNN at the end of the name or before the next '-'. With maxApi 30,
            // "drawable-v31" is dropped and counted, while "values-night-v29" and "values-v4" are
            // kept.
            if (vq.find() && Integer.parseInt(vq.group(1)) > maxApi) { stats[1]++; continue; }
            Path t = dst.resolve(l.res.relativize(f));
            Files.createDirectories(t.getParent());
            stats[0]++;
            // Files that are not XML (PNG images, for example) are copied byte for byte.
            if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
            Files.writeString(t, fixXml(Files.readString(f, StandardCharsets.UTF_8), dir, macros, maxApi, f), StandardCharsets.UTF_8);
        }
    }

    /**
     * values*: <id name="x"/> -> <item type="id" name="x"/>; <macro> removed; <dimen>NN%</dimen> -> <item type="dimen">;
     *          format= dropped from <attr name="android:x">; repeated <attr name="android:x"/> in one styleable dropped;
     *          if maxApi < 31, <attr name="android:lStar"/> in a styleable -> local attr android_lStar (keeps the
     *          R.styleable.X_android_lStar field that androidx.core's code reads).
     * all xml: @macro/m -> its value; outside values*: "@id/x" -> "@+id/x" (aapt 1 wants ids declared before use).
     */
    static String fixXml(String x, String dir, Map<String, String> macros, int maxApi, Path f) {
        if (dir.startsWith("values")) {
            // The macros were already gathered by collectMacros, so their definitions can be
            // removed here.
            x = MACRO.matcher(x).replaceAll("");
            x = ID.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
            x = FRAC_DIMEN.matcher(x).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
            x = ANDROID_ATTR_FMT.matcher(x).replaceAll("<attr name=\"$1\"");
            x = ANDROID_ATTR_FMT2.matcher(x).replaceAll("<attr name=\"$1\"");
            boolean lstar = false;
            StringBuilder sb = new StringBuilder();
            Matcher sm = STYLEABLE.matcher(x);
            // Each styleable gets its own seen set, so the same android: attribute listed in two
            // styleables is kept in both.
            while (sm.find()) {
                Set<String> seen = new HashSet<>();
                StringBuilder nb = new StringBuilder();
                Matcher am = SATTR.matcher(sm.group(2));
                while (am.find()) {
                    String name = am.group(1), rep = am.group(0);
                    // The second and any later copy of a name in the same styleable is replaced by
                    // nothing.
                    if (!seen.add(name)) rep = "";
                    else if (maxApi < 31 && name.equals("android:lStar")) { rep = rep.replace("android:lStar", "android_lStar"); lstar = true; }
                    // quoteReplacement is needed because otherwise appendReplacement would read
                    // '$' and '\' in the XML as group references.
                    am.appendReplacement(nb, Matcher.quoteReplacement(rep));
                }
                am.appendTail(nb);
                sm.appendReplacement(sb, Matcher.quoteReplacement(sm.group(1) + nb + sm.group(3)));
            }
            sm.appendTail(sb);
            x = sb.toString();
            // The float attribute android_lStar is declared only once per file, right after the
            // opening <resources> tag, and only when some styleable was renamed.
            if (lstar) x = x.replaceFirst("<resources([^>]*)>", "<resources$1>\n    <attr name=\"android_lStar\" format=\"float\"/>");
        } else {
            // Only references that start right after a quote change, for example "@id/title"
            // becomes "@+id/title". A reference that is already "@+id/x" does not match.
            x = x.replace("\"@id/", "\"@+id/");
        }
        if (x.contains("@macro/")) {
            Matcher mm = MREF.matcher(x);
            StringBuilder sb = new StringBuilder();
            while (mm.find()) {
                String val = macros.get(mm.group(1));
                // Chains are followed for up to 20 steps. For example, a -> "@macro/b" ->
                // "@string/x" gives "@string/x". A value that only contains @macro/ further in is
                // left as it is.
                for (int g = 0; val != null && val.startsWith("@macro/") && g < 20; g++) val = macros.get(val.substring(7));
                // An unknown name, or a broken link in a chain, stops the whole prep run and names
                // the file.
                if (val == null) throw new IllegalStateException("unknown macro " + mm.group(1) + " in " + f);
                mm.appendReplacement(sb, Matcher.quoteReplacement(val));
            }
            mm.appendTail(sb);
            x = sb.toString();
        }
        return x;
    }

    // ---- library R classes from R.txt ------------------------------------------------------------------------
    /**
     * rjava APP_R_TXT EXPLODED_DIR GEN_DIR APP_PACKAGE: for every exploded AAR with a non-empty R.txt, writes
     * GEN_DIR/<its package>/R.java holding only the symbols listed in its R.txt, with the values aapt gave them in
     * the app (APP_R_TXT = aapt --output-text-symbols). Fields are non-final, like AGP's library R classes.
     * A symbol that the app table lacks (e.g. only defined in a dropped -v31 dir, or a symbol of another version
     * of a dependency) gets 0, except styleable arrays/indexes, which are left out (NoSuchFieldError if used,
     * rather than a wrong index).
     */
    static void rjava(Path appRtxt, Path exploded, Path gen, String appPkg) throws IOException {
        Map<String, String> app = new HashMap<>();   // "type name" -> value text
        for (String line : Files.readAllLines(appRtxt)) {
            // R.txt lines read "javaType resType name value". The limit of 4 keeps an int[] value
            // such as "{ 0x7f010001, 0x7f010002 }" whole, spaces included.
            String[] f = line.split(" ", 4);
            if (f.length == 4) app.put(f[1] + " " + f[2], f[3]);
        }
        Map<String, Map<String, TreeMap<String, String>>> byPkg = new TreeMap<>();  // pkg -> type -> name -> decl
        int missing = 0, omitted = 0;
        for (Path lib : list(exploded, Files::isDirectory)) {
            Path rtxt = lib.resolve("R.txt"), man = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(man)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
            // An AAR with no package attribute, or with the app's own package, gets no library R
            // class here.
            if (!m.find() || m.group(1).equals(appPkg)) continue;
            List<String> lines = Files.readAllLines(rtxt);
            // An all-blank R.txt counts as empty, matching prep, which only lists packages whose
            // rtxt is above 0.
            if (lines.stream().allMatch(String::isBlank)) continue;
            // Two AARs with the same package share one map and so write one R.java. A name listed
            // twice keeps a single field.
            Map<String, TreeMap<String, String>> types = byPkg.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String line : lines) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                boolean arr = f[0].equals("int[]");
                String v = app.get(f[1] + " " + f[2]);
                // This covers both the int[] array and the int index entries of type styleable.
                if (v == null && f[1].equals("styleable")) { omitted++; continue; }  // never guess an index
                if (v == null) { missing++; v = "0"; }
                // The value text is copied as it is, so an int[] line's brace list becomes the
                // field's initializer. Only array fields are final.
                types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2],
                        (arr ? "public static final int[] " : "public static int ") + f[2] + " = " + v + ";");
            }
        }
        // Packages, types and names are kept in TreeMaps, so the generated files come out in the
        // same order on every run.
        for (Map.Entry<String, Map<String, TreeMap<String, String>>> e : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("/* generated by AarPrep rjava from R.txt */\npackage " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> t : e.getValue().entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (String d : t.getValue().values()) sb.append("        ").append(d).append("\n");
                sb.append("    }\n");
            }
            sb.append("}\n");
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
        System.out.println("AarPrep rjava: " + byPkg.size() + " library R classes; symbols not in the app table: "
                + missing + " ids set to 0, " + omitted + " styleable entries left out");
    }

    /** Adds R.navigation (the ids of the graphs in NAV_DIR, linked as xml resources) to the app's R.java. */
    static void navigation(Path appRtxt, Path navDir, Path gen, String appPkg) throws IOException {
        // Without a NAV_DIR folder the app's R.java is left unchanged.
        if (!Files.isDirectory(navDir)) return;
        Map<String, String> xml = new HashMap<>();
        for (String line : Files.readAllLines(appRtxt)) {
            String[] f = line.split(" ", 4);
            // Each graph's id is the id of the xml resource that has the graph's file name.
            if (f.length == 4 && f[1].equals("xml")) xml.put(f[2], f[3]);
        }
        StringBuilder sb = new StringBuilder("    public static final class navigation {\n");
        for (Path g : list(navDir, p -> p.toString().endsWith(".xml"))) {
            String n = g.getFileName().toString().replaceFirst("\\.xml$", "");
            sb.append("        public static int ").append(n).append(" = ").append(xml.get(n)).append(";\n");
        }
        sb.append("    }\n");
        Path r = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
        String s = Files.readString(r);
        // The new class is inserted before the last '}' of the file, which closes class R.
        int end = s.lastIndexOf('}');
        Files.writeString(r, s.substring(0, end) + sb + "}\n");
    }

    /**
     * Unlike list(Path), this does not check that the folder exists, so Files.list throws when it
     * is missing.
     */
    static List<Path> list(Path d, java.util.function.Predicate<Path> f) throws IOException {
        try (Stream<Path> s = Files.list(d)) { return s.filter(f).sorted().collect(Collectors.toList()); }
    }
}
