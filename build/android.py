#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin at generate-sources).

1. Puts each AAR's classes.jar and libs/*.jar (copied to target/aars by maven-dependency-plugin) on the
   class path: unpacked into target/classes, or target/test-classes for the androidx.test AARs.
2. Links src/main/res with the AARs' res folders using Debian's aapt (v1) against Debian's framework-res.apk
   (API 29): what aapt v1 or API 29 can't read is rewritten in a copy first. It writes R.java for
   com.jalterio and for every library package, and target/resources.ap_.
3. Tells Robolectric where the linked resources and the manifest are (test_config.properties).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
R_OUT = os.path.join(T, 'generated-sources/r')
APP_R_PACKAGE = 'com.jalterio'
LSTAR = '0x01010647'  # android.R.attr.lStar (API 31); Robolectric's SDK 35 has it, API 29's framework not


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for j in jars:
            path = os.path.join(T, 'tmp.jar')
            with open(path, 'wb') as f:
                f.write(z.read(j))
            with zipfile.ZipFile(path) as cj:
                for n in cj.namelist():
                    if n.startswith('META-INF/') and not n.endswith('.kotlin_module'):
                        continue
                    if not n.endswith('/'):
                        cj.extract(n, dest)
            os.remove(path)


def rewrite_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name=', '<item type="id" name=', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    return text, macros


def copy_res(src, dest, macros):
    """Copies one res folder, rewritten for aapt v1 and API 29; returns styleables that lost lStar."""
    lstar = set()
    for d in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dest, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            sp, dp = os.path.join(src, d, f), os.path.join(dest, d, f)
            if not f.endswith('.xml'):
                shutil.copy(sp, dp)
                continue
            text = open(sp, encoding='utf-8').read()
            if d.startswith('values'):
                for s in re.findall(r'<declare-styleable name="([^"]+)">(?:(?!</declare-styleable>).)*'
                                    r'<attr name="android:lStar"', text, re.S):
                    lstar.add(s)
                text, _ = rewrite_values(text)
            else:
                text = text.replace('="@id/', '="@+id/')
                text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
            for name, value in macros.items():
                text = text.replace('@macro/' + name, value)
            open(dp, 'w', encoding='utf-8').write(text)
    return lstar


def fix_r(path, lstar):
    text = open(path, encoding='utf-8').read()
    text = re.sub(r'/\*\*.*?\*/\s*', '', text, flags=re.S)
    for s in lstar:
        m = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % s, text)
        if not m:
            continue
        old = [v.strip() for v in m.group(1).split(',') if v.strip()]
        new = sorted(old + [LSTAR], key=lambda v: int(v, 16))
        fields = re.findall(r'public static final int %s_(\w+) = (\d+);' % s, text)
        text = text[:m.start(1)] + ', '.join(new) + text[m.end(1):]
        text = re.sub(r'public static final int %s_\w+ = \d+;\n\s*' % s, '', text)
        fields = ['public static final int %s_%s = %d;' % (s, f, new.index(old[int(i)])) for f, i in fields]
        fields.append('public static final int %s_android_lStar = %d;' % (s, new.index(LSTAR)))
        end = text.index('};', m.start()) + 2
        text = text[:end] + ''.join('\n        ' + f for f in fields) + text[end:]
    open(path, 'w', encoding='utf-8').write(text)


def main():
    aars = sorted(glob.glob(os.path.join(T, 'aars', '*.aar')))
    stamp = os.path.join(T, 'aars.unpacked')
    if not os.path.exists(stamp):
        for aar in aars:
            test = os.path.basename(aar).startswith('androidx.test')
            unpack_classes(aar, os.path.join(T, 'test-classes' if test else 'classes'))
        open(stamp, 'w').close()

    res_root = os.path.join(T, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    macros, packages, res_dirs, lstar = {}, [], [], set()
    for aar in aars:
        if os.path.basename(aar).startswith('androidx.test'):
            continue
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n.startswith('res/values') and n.endswith('.xml'):
                    macros.update(rewrite_values(z.read(n).decode('utf-8'))[1])
    for aar in aars:
        if os.path.basename(aar).startswith('androidx.test'):
            continue
        name = os.path.basename(aar)[:-4]
        raw = os.path.join(T, 'aar-raw', name)
        shutil.rmtree(raw, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(raw, [n for n in z.namelist() if n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml')])
        package = re.search(r'package="([^"]+)"', open(os.path.join(raw, 'AndroidManifest.xml')).read()).group(1)
        if os.path.exists(os.path.join(raw, 'R.txt')) and os.path.getsize(os.path.join(raw, 'R.txt')):
            packages.append(package)
        if os.path.isdir(os.path.join(raw, 'res')):
            dest = os.path.join(res_root, name)
            lstar |= copy_res(os.path.join(raw, 'res'), dest, macros)
            res_dirs.append(dest)

    shutil.rmtree(R_OUT, ignore_errors=True)
    os.makedirs(R_OUT)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '--custom-package', APP_R_PACKAGE,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', R_OUT, '-F', os.path.join(T, 'resources.ap_'),
            '--extra-packages', ':'.join(p for p in dict.fromkeys(packages) if p != APP_R_PACKAGE)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    for path in glob.glob(os.path.join(R_OUT, '**/R.java'), recursive=True):
        fix_r(path, lstar)

    cfg = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        if os.path.isdir(assets):
            f.write('android_merged_assets=%s\n' % assets)


if __name__ == '__main__':
    main()
