// Build step run by gmavenplus before compiling (see pom.xml):
// 1. lays the sources that build into target/build-sources (src/main/java and stubs/, less excluded-sources.txt);
// 2. unpacks every AAR dependency: its classes.jar replaces the .aar on the class path, its res/ goes to aapt;
// 3. runs Debian's aapt for R (app and library packages) and the resource package that Robolectric loads.
import java.nio.file.*
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def props = project.properties

// 1. Sources
def excluded = [] as Set
def exFile = new File(base, 'excluded-sources.txt')
if (exFile.exists()) {
    exFile.eachLine { l -> l = l.trim(); if (l && !l.startsWith('#')) excluded << l }
}
def srcOut = new File(target, 'build-sources')
srcOut.deleteDir()
def kotlinFiles = 0
[new File(base, 'src/main/java'), new File(base, 'stubs')].each { root ->
    if (!root.exists()) return
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!(f.name.endsWith('.java') || f.name.endsWith('.kt'))) return
        def rel = base.toPath().relativize(f.toPath()).toString()
        if (excluded.contains(rel)) return
        def out = new File(srcOut, root.toPath().relativize(f.toPath()).toString())
        // Kotlin finds a Java class only under its package's folder, so each Java file is laid
        // under the package it declares.
        def pkg = f.name.endsWith('.java') ? f.readLines().find { it.startsWith('package ') } : null
        if (pkg) out = new File(srcOut, pkg.substring(8).replace(';', '').trim().replace('.', '/') + '/' + f.name)
        out.parentFile.mkdirs()
        Files.createSymbolicLink(out.toPath(), f.toPath().toAbsolutePath())
        if (f.name.endsWith('.kt')) kotlinFiles++
    }
}
// The Kotlin step (pom.xml, antrun) runs only when there is Kotlin to compile.
if (kotlinFiles > 0) props['kotlin.sources'] = 'true' else props.remove('kotlin.sources')

// 2. AARs
def aarDir = new File(target, 'aars')
def resDirs = []
def libPackages = [] as LinkedHashSet
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarDir, "${a.groupId}_${a.artifactId}_${a.version}")
    if (!new File(dir, '.done').exists()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(a.file).withCloseable { z ->
            z.entries().each { e ->
                if (e.directory) return
                if (!(e.name == 'classes.jar' || e.name == 'AndroidManifest.xml' || e.name.startsWith('res/'))) return
                def out = new File(dir, e.name); out.parentFile.mkdirs()
                out.withOutputStream { os -> os << z.getInputStream(e) }
            }
        }
        if (!new File(dir, 'classes.jar').exists()) {
            // An AAR with no code still needs a jar on the class path.
            new java.util.jar.JarOutputStream(new FileOutputStream(new File(dir, 'classes.jar'))).close()
        }
        new File(dir, '.done').text = ''
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler.addedToClasspath = true
    def res = new File(dir, 'res')
    if (res.exists() && res.list().length > 0) {
        resDirs << res
        def m = new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/
        if (m.find()) libPackages << m.group(1)
    }
}
// The libs/*.jar inside AARs are not handed on: none of the app's libraries needs them so far.

// 3. aapt
def rOut = new File(target, 'generated-sources/r')
def apDir = new File(target, 'android')
rOut.deleteDir(); rOut.mkdirs(); apDir.mkdirs()
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def assets = new File(base, 'src/main/assets')
def extra = (props['android.extra.packages'].split(':') as List) + (libPackages as List)
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', props['android.framework.res'],
           '-J', rOut.path, '-F', new File(apDir, 'resources.ap_').path,
           '--extra-packages', extra.unique().join(':')]
if (appRes.exists()) { cmd += ['-S', appRes.path] }
resDirs.each { cmd += ['-S', it.path] }
if (assets.exists()) { cmd += ['-A', assets.path] }
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessOutput(new StringBuffer(), err)
if (proc.waitFor() != 0) {
    throw new RuntimeException("aapt failed:\n" + err)
}

project.compileSourceRoots.clear()
project.addCompileSourceRoot(srcOut.path)
project.addCompileSourceRoot(rOut.path)

// Robolectric finds the resource package, manifest and assets through this file.
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.absolutePath}
android_merged_assets=${assets.absolutePath}
android_resource_apk=${new File(apDir, 'resources.ap_').absolutePath}
android_custom_package=com.norrarex.norrarex
"""
