// Build step run by gmavenplus in generate-sources (see pom.xml): Maven puts no AAR on a class
// path, so this unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their
// classes on the class path, makes the R classes and the resources apk with Debian's aapt, and
// writes Robolectric's test_config.properties.
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def out = new File(dest, e.name)
            if (e.directory || e.name.startsWith('META-INF/')) return
            out.parentFile.mkdirs()
            out.withOutputStream { o -> z.getInputStream(e).withCloseable { o << it } }
        }
    }
}

// aapt 1 rejects three newer idioms in library resources; the unpacked copies are mended.
def mendRes = { File res ->
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        def mended = text.replaceAll(/<id name=("[^"]*")\s*\/>/, '<item type="id" name=$1/>')
                .replaceAll(/<attr [^>]*name="android:[^>]*>/) { it.replaceAll(/\s+format="[^"]*"/, '') }
        if (f.parentFile.name.startsWith('layout')) mended = mended.replace('"@id/', '"@+id/')
        if (mended != text) f.setText(mended, 'UTF-8')
    }
}

// SmartRefreshLayout (io.github.scwang90, "refresh-*") is built against android.support.*.
def jetifier = Processor.getField('Companion').get(null).createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
        false, false, true, false, false, null)

def resDirs = []
def packages = ['app.common.support']
[main: new File(project.build.outputDirectory), test: new File(project.build.testOutputDirectory)].each { kind, classes ->
    new File(target, "aar/$kind").listFiles()?.sort()?.each { File aar ->
        def dir = new File(target, "aar-unpacked/${aar.name - '.aar'}")
        if (aar.name.startsWith('refresh-')) {
            def jetified = new File(target, "aar-jetified/$aar.name")
            jetified.parentFile.mkdirs()
            jetifier.transform2([new FileMapping(aar, jetified)] as Set, true, false)
            aar = jetified
        }
        dir.deleteDir()
        unzip(aar, dir)
        ([new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles() ?: [])).each {
            if (it.exists()) unzip(it, classes)
        }
        def res = new File(dir, 'res')
        if (kind == 'main' && res.list()) {
            mendRes(res)
            resDirs << res
            packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        }
    }
}

def rDir = new File(target, 'generated-sources/r')
def apk = new File(target, 'resources.apk')
rDir.mkdirs()
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', project.properties['android.jar'], '-S', "$base/src/main/res"] +
        resDirs.collectMany { ['-S', it.path] } +
        ['--extra-packages', packages.unique().join(':'), '-J', rDir.path, '-F', apk.path]
if (new ProcessBuilder(cmd*.toString()).inheritIO().start().waitFor() != 0) {
    throw new IllegalStateException('aapt failed: ' + cmd.join(' '))
}
project.addCompileSourceRoot(rDir.path)

def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_resource_apk=$apk\nandroid_merged_manifest=$manifest\nandroid_custom_package=com.dlxxa.menu\n"

// The stand-ins of stubs/: the Android libraries go into the app, the hosts into the tests.
project.addCompileSourceRoot("$base/stubs/android")
project.addTestCompileSourceRoot("$base/stubs/host")
project.addTestResource(new org.apache.maven.model.Resource(directory: "$base/stubs/host", excludes: ['**/*.java']))
