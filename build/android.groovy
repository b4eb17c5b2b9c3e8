// Run by gmavenplus in generate-sources: puts every resolved AAR's classes on the class path,
// then makes R and the resource apk with Debian's aapt, and tells Robolectric where they are.
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def base = project.basedir
def out = new File(project.build.directory)
def aarRoot = new File(out, 'aars')
def appPackage = project.properties['app.package']
def frameworkRes = project.properties['framework.res']
def resDirs = []
def extraPackages = [] as LinkedHashSet

def run = { List cmd ->
    def proc = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def text = proc.inputStream.text
    if (proc.waitFor() != 0) {
        throw new RuntimeException("failed: ${cmd.join(' ')}\n${text}")
    }
    text.readLines().findAll { !it.contains('entryCount') && !it.contains('ResourceType') }.each { println it }
}

// aapt v1 rejects five forms that today's AAR resources use: <id name="x"/>, a framework
// attribute re-declared with a format, @id/ of an id declared nowhere else, a percent dimen (unused here; made dp) and <macro> (expanded here where it is used).
def patchValues = { File dir ->
    // Resources for API 31 and later name framework resources that API 29's table lacks.
    dir.eachDir { d ->
        if (d.name =~ /-v3\d/) {
            d.deleteDir()
        }
    }
    def macros = [:]
    dir.eachFileRecurse { f ->
        if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
            (f.text =~ /<macro\s+name="([^"]+)">([^<]*)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
        }
    }
    dir.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) {
            return
        }
        def text = f.text
        def fixed = text
        if (!f.parentFile.name.startsWith('values')) {
            fixed = fixed.replaceAll(/"@id\//, '"@+id/')
        } else {
            fixed = fixed.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                    .replaceAll(/(<attr\s+name="android:[^"]+")\s+format="[^"]*"/, '$1')
                    .replaceAll(/(<attr)\s+format="[^"]*"(\s+name="android:[^"]+")/, '$1$2')
                    .replaceAll(/<macro\s+name="[^"]+">[^<]*<\/macro>/, '')
                    .replaceAll(/(<dimen\s+name="[^"]+">[0-9.]+)%(<\/dimen>)/, '$1dp$2')
        }
        for (int i = 0; i < 5 && fixed.contains('@macro/'); i++) {
            fixed = fixed.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macros[name] ?: all }
        }
        if (fixed != text) {
            f.text = fixed
        }
    }
}

project.artifacts.each { artifact ->
    if (artifact.type != 'aar' || artifact.file == null) {
        return
    }
    def dir = new File(aarRoot, "${artifact.groupId}-${artifact.artifactId}-${artifact.version}")
    def merged = new File(dir, 'merged-classes.jar')
    if (!merged.exists()) {
        dir.mkdirs()
        def zip = new ZipFile(artifact.file)
        zip.entries().each { ZipEntry e ->
            if (e.isDirectory()) {
                return
            }
            def target = new File(dir, e.name)
            target.parentFile.mkdirs()
            target.withOutputStream { it << zip.getInputStream(e) }
        }
        zip.close()
        def jars = []
        if (new File(dir, 'classes.jar').exists()) {
            jars << new File(dir, 'classes.jar')
        }
        if (new File(dir, 'libs').exists()) {
            new File(dir, 'libs').eachFileMatch(~/.*\.jar/) { jars << it }
        }
        def seen = [] as Set
        new ZipOutputStream(new FileOutputStream(merged)).withCloseable { zos ->
            jars.each { jar ->
                def zf = new ZipFile(jar)
                zf.entries().each { ZipEntry e ->
                    if (e.isDirectory() || !seen.add(e.name)) {
                        return
                    }
                    zos.putNextEntry(new ZipEntry(e.name))
                    zos << zf.getInputStream(e)
                    zos.closeEntry()
                }
                zf.close()
            }
        }
        if (new File(dir, 'res').exists()) {
            patchValues(new File(dir, 'res'))
        }
    }
    artifact.file = merged
    artifact.artifactHandler.addedToClasspath = true
    def res = new File(dir, 'res')
    def rtxt = new File(dir, 'R.txt')
    if (res.exists()) {
        resDirs << res
    }
    if (rtxt.exists() && rtxt.length() > 0) {
        def manifest = new File(dir, 'AndroidManifest.xml').text
        extraPackages << (manifest =~ /package="([^"]+)"/)[0][1]
    }
}

// android:lStar (API 31) is missing from Debian's API 29 framework-res: a small add-on apk
// declares it with its real id.
def addon = new File(out, 'android-addon')
def addonApk = new File(addon, 'addon.apk')
if (!addonApk.exists()) {
    new File(addon, 'res/values').mkdirs()
    new File(addon, 'AndroidManifest.xml').text =
            '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    new File(addon, 'res/values/attrs.xml').text = '''<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
'''
    run(['aapt', 'package', '-f', '-x', '-M', new File(addon, 'AndroidManifest.xml'),
         '-S', new File(addon, 'res'), '-I', frameworkRes, '-F', addonApk])
}

def genDir = new File(out, 'generated-sources/aapt')
genDir.mkdirs()
def apk = new File(out, 'app.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', new File(base, 'src/main/AndroidManifest.xml'),
           '-S', new File(base, 'src/main/res')]
resDirs.each { cmd += ['-S', it] }
cmd += ['-A', new File(base, 'src/main/assets'), '-I', frameworkRes, '-I', addonApk,
        '-J', genDir, '-F', apk]
extraPackages.remove(appPackage)
if (!extraPackages.isEmpty()) {
    cmd += ['--extra-packages', extraPackages.join(':')]
}
run(cmd)
project.addCompileSourceRoot(genDir.path)
project.addCompileSourceRoot(new File(base, 'stubs').path)

def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPackage}
"""
