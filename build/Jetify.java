/*
 * Copies a jar entry by entry and renames, inside every .class file, each class reference whose
 * internal name starts with a key of PACKAGES to the matching value plus the rest of the name. The
 * anonymous Remapper holds the renaming rule. ClassReader feeds each class through ClassRemapper
 * into a fresh ClassWriter. Entries that are not classes are written back byte for byte. The first
 * argument is the input jar and the second is the output; fewer arguments end in an
 * ArrayIndexOutOfBoundsException.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build step (run by build/resources.sh): the SmartRefreshLayout 2.x AARs on Maven Central are
 * built against the old support library, which an Android build rewrites to androidx (jetifier).
 * This does the same rewrite of a classes.jar: java -cp ASM Jetify.java IN.jar OUT.jar
 */
public class Jetify {

    /**
     * Some keys are prefixes of others: the ViewPager key starts with the v4/view key, and the
     * CoordinatorLayout key starts with the design/widget key. Map.of gives no iteration order, so
     * map() must pick the longest matching key rather than the first one it meets.
     */
    private static final Map<String, String> PACKAGES = Map.of(
            "android/support/annotation/", "androidx/annotation/",
            "android/support/v4/app/", "androidx/fragment/app/",
            "android/support/v4/content/", "androidx/core/content/",
            "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
            "android/support/v4/view/", "androidx/core/view/",
            "android/support/v4/widget/", "androidx/core/widget/",
            "android/support/v7/widget/", "androidx/recyclerview/widget/",
            "android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout",
            "android/support/design/widget/", "com/google/android/material/appbar/");

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                String best = null;
                for (String from : PACKAGES.keySet()) {
                    // Example: for android/support/v4/view/ViewPager$OnPageChangeListener both
                    // view keys match, the longer one wins, and the result is
                    // androidx/viewpager/widget/ViewPager$OnPageChangeListener.
                    if (name.startsWith(from) && (best == null || from.length() > best.length())) {
                        best = from;
                    }
                }
                // A name that matches no key, such as java/lang/String, comes back unchanged.
                return best == null ? name : PACKAGES.get(best) + name.substring(best.length());
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // On a ZipInputStream this reads only up to the end of the current entry.
                byte[] bytes = in.readAllBytes();
                if (entry.getName().endsWith(".class")) {
                    // With flags 0 the writer computes neither frames nor max sizes. It writes
                    // what it reads, with names renamed, so it never has to resolve the classes it
                    // refers to.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                // Only the entry name is carried over, so the time and other metadata of the input
                // entry are not copied.
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(bytes);
            }
        }
    }
}
