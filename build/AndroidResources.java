/*
 * Prepares resources and library classes before compiling, in one pass through main. Each AAR
 * under target/aar is unzipped beside itself, its jars' entries are copied into the classes dir,
 * and its res folder and manifest package are collected. One aapt run then merges the app's
 * resources with those folders into R.java sources and resources.ap_. The properties file naming
 * the manifest and that archive is written only after aapt succeeds.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources: unpacks the AARs that the dependency plugin copied
 * to target/aar, puts their classes into target/classes, runs Debian's aapt over the app's and the
 * AARs' resources (R.java and target/resources.ap_), and writes the test_config.properties that
 * Robolectric reads.
 *
 * Arguments: target dir, classes dir, test-classes dir, framework-res.apk.
 */
public class AndroidResources {

    /**
     * Captures the value of the first package attribute in a manifest, with spaces allowed around
     * the equals sign; e.g. package = "a.b" gives a.b.
     */
    private static final Pattern MANIFEST_PACKAGE = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path target = Path.of(args[0]).toAbsolutePath();
        Path classes = Path.of(args[1]).toAbsolutePath();
        Path testClasses = Path.of(args[2]).toAbsolutePath();
        String frameworkRes = args[3];
        Path project = target.getParent();

        Path aarDir = target.resolve("aar");
        List<String> resDirs = new ArrayList<>();
        // A sorted set, so duplicate packages collapse and the --extra-packages list comes out in
        // the same order every run.
        Set<String> extraPackages = new TreeSet<>();
        // listFiles gives null when target/aar is missing or unreadable, and then the whole AAR
        // step is skipped.
        File[] aars = aarDir.toFile().listFiles((dir, name) -> name.endsWith(".aar"));
        if (aars != null) {
            // Sorting fixes the order of the extra -S folders and of class copying, where a later
            // jar's class file overwrites an earlier one of the same name.
            java.util.Arrays.sort(aars);
            for (File aar : aars) {
                Path out = aarDir.resolve(aar.getName().replaceAll("\\.aar$", ""));
                unzip(aar.toPath(), out);
                Path manifest = out.resolve("AndroidManifest.xml");
                String pkg = null;
                if (Files.exists(manifest)) {
                    Matcher m = MANIFEST_PACKAGE.matcher(Files.readString(manifest, StandardCharsets.UTF_8));
                    // pkg stays null without a manifest or a package attribute; then no R search
                    // runs and the AAR adds no extra package.
                    pkg = m.find() ? m.group(1) : null;
                }
                boolean namesR = false;
                List<Path> jars = new ArrayList<>();
                if (Files.exists(out.resolve("classes.jar"))) {
                    jars.add(out.resolve("classes.jar"));
                }
                Path libs = out.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (var stream = Files.list(libs)) {
                        stream.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                    }
                }
                // The marker is the package as a path plus /R$; e.g. androidx.core gives
                // androidx/core/R$. A hit means some class refers to an R inner class of that
                // package.
                for (Path jar : jars) {
                    namesR |= extractClasses(jar, classes, pkg == null ? null : pkg.replace('.', '/') + "/R$");
                }
                Path res = out.resolve("res");
                // A res folder holding only empty subfolders is left out of the aapt call.
                if (Files.isDirectory(res) && hasFiles(res)) {
                    resDirs.add(res.toString());
                }
                if (namesR) {
                    extraPackages.add(pkg);
                }
            }
        }

        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        Path resourcesAp = target.resolve("resources.ap_");
        // -f overwrites existing output, -m creates package folders under the -J dir, and -I adds
        // framework-res.apk as the base resources. --auto-add-overlay lets the later -S folders
        // add new resources, not only replace existing ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes,
                "-S", project.resolve("src/main/res").toString()));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        Path assets = project.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.addAll(List.of("-J", rDir.toString(), "-F", resourcesAp.toString()));
        // Each marked package also gets an R class built from the same merged resources, so
        // library code referring to it links; the names are joined with colons.
        if (!extraPackages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", extraPackages));
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        }

        // The file is written under the test-classes dir, so it is found as a classpath resource
        // at com/android/tools/test_config.properties.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_merged_manifest=" + project.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_resource_apk=" + resourcesAp + "\n"
                        + "android_custom_package=com.rennelia.appmonitor\n", StandardCharsets.UTF_8);
    }

    private static boolean hasFiles(Path dir) throws IOException {
        try (var stream = Files.walk(dir)) {
            return stream.anyMatch(Files::isRegularFile);
        }
    }

    private static void unzip(Path zip, Path out) throws IOException {
        try (ZipFile zf = new ZipFile(zip.toFile())) {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                // Normalizing first means a name like ../x resolves outside out and fails the
                // startsWith test. Directory entries are skipped because createDirectories makes
                // each file's parent.
                Path dest = out.resolve(e.getName()).normalize();
                if (!dest.startsWith(out) || e.isDirectory()) {
                    continue;
                }
                Files.createDirectories(dest.getParent());
                try (InputStream in = zf.getInputStream(e)) {
                    Files.copy(in, dest, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Copies a jar's classes into the output folder; answers whether any class names the given R. */
    private static boolean extractClasses(Path jar, Path classes, String rName) throws IOException {
        boolean namesR = false;
        byte[] marker = rName == null ? null : rName.getBytes(StandardCharsets.ISO_8859_1);
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                String name = e.getName();
                if (e.isDirectory() || name.startsWith("META-INF/")) {
                    continue;
                }
                byte[] data = zin.readAllBytes();
                // Only .class entries are searched, as raw bytes; the ISO-8859-1 marker matches
                // ASCII names as class files store them.
                if (marker != null && name.endsWith(".class") && indexOf(data, marker) >= 0) {
                    namesR = true;
                }
                Path dest = classes.resolve(name).normalize();
                if (!dest.startsWith(classes)) {
                    continue;
                }
                Files.createDirectories(dest.getParent());
                try (OutputStream os = Files.newOutputStream(dest)) {
                    os.write(data);
                }
            }
        }
        return namesR;
    }

    /**
     * Plain position-by-position search for the first occurrence. E.g. data 1,2,3,4 and pattern
     * 3,4 fail at 0 and 1 and return 2; a pattern longer than data returns -1 without looping.
     */
    private static int indexOf(byte[] data, byte[] pattern) {
        outer:
        for (int i = 0; i + pattern.length <= data.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
