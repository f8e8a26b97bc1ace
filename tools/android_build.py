#!/usr/bin/env python3
"""Android steps of the Maven build (Maven puts no AAR on a class path and has no aapt step).

  android_build.py libs <deps-dir> <classes-dir> <res-out-dir>
      unpacks every AAR's classes.jar (and libs/*.jar) into <classes-dir>, and copies its res/ into
      <res-out-dir>/<artifact>/, rewritten where Debian's aapt (API 29) can't read it; writes
      <res-out-dir>/libs.txt: "<package> <res dir>" a line, dependents first.
  android_build.py aapt <app-dir> <res-out-dir> <gen-dir> <out-dir>
      runs aapt over the app's res and the libraries' res: R.java for every package into <gen-dir>,
      the resource apk and Robolectric's test_config.properties into <out-dir>.
"""
import io, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
POM_NS = '{http://maven.apache.org/POM/4.0.0}'


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', out))


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        s = re.sub(r'<attr ([^>]*name="android:\w+"[^>]*)>',
                   lambda a: '<attr %s>' % re.sub(r'\s*format="[^"]*"', '', a.group(1)), m.group(0))
        # android:lStar (API 31) is unknown to aapt's framework: an app attribute keeps the field name
        return s.replace('name="android:lStar"', 'name="android_lStar"')
    fixed = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    if fixed != text and 'name="android_lStar"' in fixed:
        fixed = fixed.replace('<declare-styleable', '<attr name="android_lStar" format="float"/>\n    <declare-styleable', 1)
    return fixed


def drop_unknown_android_attrs(text, known):
    def attr(m):
        return '' if m.group(2) not in known else m.group(0)
    text = re.sub(r'(\s+android:(\w+)="[^"]*")', attr, text)
    # an <item name="android:x"> inside a style
    return re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)


def copy_res(z, dest, known, macros):
    for name in z.namelist():
        if not name.startswith('res/') or name.endswith('/'):
            continue
        folder = name.split('/')[1]
        v = re.search(r'-v(\d+)', folder)
        if v and int(v.group(1)) >= 30:
            continue
        data = z.read(name)
        if name.endswith('.xml'):
            text = data.decode('utf-8')
            if folder.startswith('values'):
                text = fix_values(text)
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            for k, val in macros.items():
                text = text.replace('"@macro/%s"' % k, '"%s"' % val).replace('>@macro/%s<' % k, '>%s<' % val)
            text = drop_unknown_android_attrs(text, known)
            data = text.encode('utf-8')
        path = os.path.join(dest, name)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'wb') as f:
            f.write(data)


# The support-library names an older AAR was built against, and their androidx names (as Jetifier maps them)
SUPPORT_TO_ANDROIDX = [(b'android/support/v7/widget/', b'androidx/recyclerview/widget/'),
                       (b'android/support/annotation/', b'androidx/annotation/')]
CP_SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    """Rewrites the support-library class names in a class file's constant pool to androidx."""
    if b'android/support/' not in data:
        return data
    out, i = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], 'big')
    n = 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + length
        else:
            out += data[i:i + 1 + CP_SIZES[tag]]
            i += 1 + CP_SIZES[tag]
            n += 1 if tag in (5, 6) else 0
        n += 1
    return bytes(out) + data[i:]


def unpack_jar(data, classes):
    with zipfile.ZipFile(io.BytesIO(data)) as j:
        for e in j.namelist():
            if e.endswith('/') or e.startswith('META-INF/MANIFEST'):
                continue
            path = os.path.join(classes, e)
            if not os.path.exists(path):
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, 'wb') as f:
                    f.write(jetify(j.read(e)) if e.endswith('.class') else j.read(e))


def libs(deps, classes, res_out):
    known = framework_attrs()
    shutil.rmtree(classes, ignore_errors=True)
    os.makedirs(classes)
    shutil.rmtree(res_out, ignore_errors=True)
    os.makedirs(res_out)
    aars = sorted(f for f in os.listdir(deps) if f.endswith('.aar'))
    macros, entries, requires = {}, {}, {}
    for f in aars:  # material's <macro> values, to inline
        with zipfile.ZipFile(os.path.join(deps, f)) as z:
            for n in z.namelist():
                if n.startswith('res/values') and n.endswith('.xml'):
                    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode('utf-8')))
    for f in aars:
        name = f[:-4]
        with zipfile.ZipFile(os.path.join(deps, f)) as z:
            names = z.namelist()
            if 'classes.jar' in names:
                unpack_jar(z.read('classes.jar'), classes)
            for n in names:
                if n.startswith('libs/') and n.endswith('.jar'):
                    unpack_jar(z.read(n), classes)
            package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8')).group(1)
            has_r = 'R.txt' in names and z.read('R.txt').strip()
            if has_r or any(n.startswith('res/') for n in names):
                os.makedirs(os.path.join(res_out, name, 'res'))
                copy_res(z, os.path.join(res_out, name), known, macros)
                entries[name] = package
        requires[name] = dependencies_of(deps, name)
    # dependents first: a library's res before the res of the libraries it uses
    order, seen = [], set()

    def visit(n):
        if n in seen:
            return
        seen.add(n)
        for other in sorted(requires):
            if n_artifact(n) in requires[other]:
                visit(other)
        order.append(n)
    for n in sorted(requires):
        visit(n)
    with open(os.path.join(res_out, 'libs.txt'), 'w') as out:
        for n in order:
            if n in entries:
                out.write('%s %s\n' % (entries[n], os.path.join(res_out, n, 'res')))


def n_artifact(name):
    return re.sub(r'-\d.*$', '', name)


def dependencies_of(deps, name):
    pom = os.path.join(deps, name + '.pom')
    if not os.path.exists(pom):
        return set()
    deps_ = ET.parse(pom).getroot().find(POM_NS + 'dependencies')
    return {d.findtext(POM_NS + 'artifactId') for d in (deps_ if deps_ is not None else [])}


def aapt(app, res_out, gen, out):
    libs_ = [l.split() for l in open(os.path.join(res_out, 'libs.txt')) if l.strip()]
    os.makedirs(gen, exist_ok=True)
    os.makedirs(out, exist_ok=True)
    manifest = os.path.join(app, 'src/main/AndroidManifest.xml')
    apk = os.path.join(out, 'resources.ap_')
    packages = sorted({p for p, _ in libs_})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen, '-M', manifest, '-I', FRAMEWORK,
           '-F', apk, '--extra-packages', ':'.join(packages), '-S', os.path.join(app, 'src/main/res')]
    for _, res in libs_:
        cmd += ['-S', res]
    subprocess.run(cmd, check=True)
    cfg = os.path.join(out, 'com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(cfg), exist_ok=True)
    with open(cfg, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (manifest, apk, re.search(r'package="([^"]+)"', open(manifest).read()).group(1)))


if __name__ == '__main__':
    {'libs': libs, 'aapt': aapt}[sys.argv[1]](*sys.argv[2:])
