// java -cp <jetifier-processor class path> Jetify.java in1 out1 [in2 out2 ...]: rewrites support-library references
// (classes, layouts, manifest) in jars/AARs to androidx, with jetifier-processor's default mapping.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.HashSet;
import java.util.Set;
public class Jetify {
  public static void main(String[] a) {
    Set<FileMapping> files = new HashSet<>();
    for (int i = 0; i + 1 < a.length; i += 2) files.add(new FileMapping(new File(a[i]), new File(a[i + 1])));
    // config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages, stripSignatures,
    // dataBindingVersion, timestamps
    Processor p = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
        false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
    p.transform2(files, true, false);   // copyUnmodifiedLibsAlso, skipLibsWithAndroidXReferences
  }
}
