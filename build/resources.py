#!/usr/bin/env python3
"""Android side of the Maven build (run by pom.xml in generate-sources).
1. Unpacks the AARs that maven-dependency-plugin copied to target/aar (target/aar-test for test ones):
   classes.jar and libs/*.jar go into target/classes (target/test-classes), META-INF/*.kotlin_module kept.
2. Rewrites library resources that Debian's aapt 1 rejects.
3. Runs aapt over src/main/res (first) and the library res: R.java for com.belvoro.mfjx and com.belvoro.base,
   target/resources.ap_, and an R for each library package with only the symbols of its R.txt.
4. Writes /com/android/tools/test_config.properties for Robolectric into target/test-classes.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
X = os.path.join(T, 'aar-x')
RES = os.path.join(BASE, 'src/main/res')
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
ASSETS = os.path.join(BASE, 'src/main/assets')
GEN = os.path.join(T, 'generated-sources/r')
APK = os.path.join(T, 'resources.ap_')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def mtime(*roots):
    m = 0
    for r in roots:
        if os.path.isfile(r):
            m = max(m, os.path.getmtime(r))
        for d, dirs, files in os.walk(r):
            m = max([m, os.path.getmtime(d)] + [os.path.getmtime(os.path.join(d, f)) for f in files])
    return m


def stale(stamp, *roots):
    return not os.path.exists(stamp) or mtime(__file__, *roots) > os.path.getmtime(stamp)


def touch(stamp):
    open(stamp, 'w').close()


def extract_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n != 'META-INF/MANIFEST.MF':
                z.extract(n, dest)


def rewrite_res(lib):
    res = os.path.join(lib, 'res')
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        v = re.search(r'-v(\d+)$', folder)
        if v and int(v.group(1)) >= 31:
            shutil.rmtree(os.path.join(res, folder))
    declared = set()
    for folder in [f for f in os.listdir(res) if f.startswith('values')]:
        for f in os.listdir(os.path.join(res, folder)):
            p = os.path.join(res, folder, f)
            s = open(p, encoding='utf-8').read()
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'[^\n]*android:lStar[^\n]*\n', '', s)
            s = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), s)
            declared |= set(re.findall(r'type="id" name="([^"]+)"', s))
            open(p, 'w', encoding='utf-8').write(s)
    rtxt = os.path.join(lib, 'R.txt')
    if os.path.exists(rtxt):  # forward @id references: declare every id of R.txt
        ids = [l.split()[2] for l in open(rtxt) if l.startswith('int id ')]
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values/zz_rtxt_ids.xml'), 'w') as f:
            f.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % i for i in ids if i not in declared) + '</resources>\n')


def unpack(src, classes):
    d = os.path.join(T, src)
    for aar in sorted(os.listdir(d)) if os.path.isdir(d) else []:
        lib = os.path.join(X, src, aar[:-4])
        shutil.rmtree(lib, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(d, aar)) as z:
            z.extractall(lib)
        out = os.path.join(T, classes)
        if os.path.exists(os.path.join(lib, 'classes.jar')):
            extract_jar(os.path.join(lib, 'classes.jar'), out)
        libs = os.path.join(lib, 'libs')
        for j in sorted(os.listdir(libs)) if os.path.isdir(libs) else []:
            extract_jar(os.path.join(libs, j), out)
        rewrite_res(lib)


def read_rtxt(p):
    syms = {}
    for l in open(p):
        kind, typ, name, value = l.rstrip('\n').split(' ', 3)
        syms[(typ, name)] = (kind, value)
    return syms


def write_r(package, syms, app):
    by_type = {}
    for (typ, name), kv in syms.items():
        by_type.setdefault(typ, []).append((name, app.get((typ, name), kv)))
    out = ['package %s;\n\npublic final class R {' % package]
    for typ in sorted(by_type):
        out.append('  public static final class %s {' % typ)
        for name, (kind, value) in sorted(by_type[typ]):
            if kind == 'int[]':
                out.append('    public static final int[] %s = %s;' % (name, value))
            else:
                out.append('    public static final int %s = %s;' % (name, value))
        out.append('  }')
    out.append('}\n')
    d = os.path.join(GEN, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out))


def aapt():
    libs = sorted(os.path.join(X, 'aar', l) for l in os.listdir(os.path.join(X, 'aar'))) if os.path.isdir(os.path.join(X, 'aar')) else []
    res_dirs = ([RES] if os.path.isdir(RES) else []) + [os.path.join(l, 'res') for l in libs if os.path.isdir(os.path.join(l, 'res'))]
    tmp = os.path.join(T, 'aapt-out')
    shutil.rmtree(tmp, ignore_errors=True)
    os.makedirs(tmp)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--extra-packages', 'com.belvoro.base',
           '-M', MANIFEST, '-I', FRAMEWORK, '-J', tmp, '-F', APK + '.new', '--output-text-symbols', tmp]
    for r in res_dirs:
        cmd += ['-S', r]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if os.path.exists(os.path.join(T, 'aapt-errors.txt')):
        os.remove(os.path.join(T, 'aapt-errors.txt'))
    if p.returncode != 0:
        err = p.stdout + p.stderr
        open(os.path.join(T, 'aapt-errors.txt'), 'w').write(err)
        print('[ERROR] AAPT FAILED, the previous R is kept (full output in target/aapt-errors.txt):')
        print('\n'.join('[ERROR] aapt: ' + l for l in err.splitlines()[:60]))
        return False
    shutil.rmtree(GEN, ignore_errors=True)
    shutil.copytree(tmp, GEN, ignore=shutil.ignore_patterns('R.txt'))
    os.replace(APK + '.new', APK)
    app = read_rtxt(os.path.join(tmp, 'R.txt'))
    packages = {}
    for l in libs:
        rtxt, man = os.path.join(l, 'R.txt'), os.path.join(l, 'AndroidManifest.xml')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) and os.path.exists(man):
            pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1)
            packages.setdefault(pkg, {}).update(read_rtxt(rtxt))
    for pkg, syms in packages.items():
        if pkg not in ('com.belvoro.mfjx', 'com.belvoro.base'):
            write_r(pkg, syms, app)
    return True


def main():
    os.makedirs(X, exist_ok=True)
    os.makedirs(os.path.join(T, 'tmp'), exist_ok=True)  # java.io.tmpdir of the tests (Robolectric unpacks ~190 MB there)
    libstamp, resstamp = os.path.join(X, 'unpacked.stamp'), os.path.join(X, 'aapt.stamp')
    for src, classes, stamp in (('aar', 'classes', libstamp), ('aar-test', 'test-classes', os.path.join(X, 'test.stamp'))):
        if os.path.isdir(os.path.join(T, src)) and stale(stamp, os.path.join(T, src)):
            unpack(src, classes)
            touch(stamp)
    if stale(resstamp, libstamp, RES, MANIFEST, ASSETS) or not os.path.isdir(GEN):
        if aapt():
            touch(resstamp)
    cfg = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.belvoro.mfjx\n' % (MANIFEST, APK))


if __name__ == '__main__':
    main()
