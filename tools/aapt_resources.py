#!/usr/bin/env python3
"""Compiles the app's resources with the libraries' resources using Debian's aapt 1 and writes:
- OUT/resources.ap_ (the resource APK that Robolectric reads) and OUT/R.txt (aapt's text symbols);
- GEN/<package>/R.java for the app package and for every library package (from its own R.txt);
- TESTCFG/com/android/tools/test_config.properties, which points Robolectric at them.

aapt 1 reads the framework of API 29 (Debian's framework-res.apk) and an older resource syntax, so
the libraries' res folders are staged with these rewrites: folders for API 30 and later are left
out; <macro>s are expanded inline; <id>, <font> and percent <dimen> values are written as <item>s;
android: attributes that the framework lacks are dropped (from layouts, styles and
declare-styleables) and the dropped styleable entries are put back into R with the runtime's own ids;
ids that a layout names before any layout defines them are declared. The app's navigation graphs
are staged as xml/navigation__NAME.xml with a navigation/NAME alias, since aapt 1 has no
navigation folder.

Usage: aapt_resources.py MANIFEST APP_RES EXPLODED_AARS ANDROID_ALL_JAR OUT GEN TESTCFG
"""
import os, re, shutil, subprocess, sys
import xml.sax.saxutils

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.dortavo.rmmanagement'


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True,
                         check=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:attr/(\w+):', out))


def runtime_attr_ids(jar, names):
    """The ids that the Android runtime that Robolectric runs gives the framework attrs NAMES."""
    if not names:
        return {}
    out = subprocess.run(['javap', '-constants', '-cp', jar, 'android.R$attr'], capture_output=True,
                         text=True, check=True).stdout
    ids = dict((m.group(1), int(m.group(2))) for m in
               re.finditer(r'public static final int (\w+) = (-?\d+);', out))
    return {n: ids[n] for n in names if n in ids}


def api_level(folder):
    m = re.search(r'-v(\d+)(-|$)', folder)
    return int(m.group(1)) if m else 0


def stage_library(src, dest, known, dropped):
    """Copies the res folder SRC to DEST with the rewrites aapt 1 needs."""
    macros = {}
    files = []
    for folder in sorted(os.listdir(src)):
        if api_level(folder) >= 30:
            continue
        for name in sorted(os.listdir(os.path.join(src, folder))):
            path = os.path.join(src, folder, name)
            if name.endswith('.xml'):
                with open(path, encoding='utf-8') as f:
                    text = f.read()
                if folder.startswith('values'):
                    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                        macros[m.group(1)] = m.group(2).strip()
                files.append((folder, name, text))
            else:
                os.makedirs(os.path.join(dest, folder), exist_ok=True)
                shutil.copy(path, os.path.join(dest, folder, name))

    declared, used = set(), set()

    def drop_android_attr(m):
        return '' if m.group(1) not in known else m.group(0)

    def expand(text):
        return re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)

    for macro in macros:  # a macro's value may name another macro
        macros[macro] = expand(macros[macro])
    for folder, name, text in files:
        text = expand(text)
        if folder.startswith('values'):
            text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)">(.*?)</id>', r'<item type="id" name="\1">\2</item>', text)
            text = re.sub(r'<font name="([^"]+)"([^>]*)>(.*?)</font>', r'<item type="font" name="\1"\2>\3</item>', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r'<attr [^>]*name="android:[^>]*>',
                          lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)

            def styleable(m):
                body = m.group(2)
                for attr in re.findall(r'<attr name="android:(\w+)"', body):
                    if attr not in known:
                        dropped.setdefault(m.group(1), set()).add(attr)
                body = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', drop_android_attr, body)
                body = re.sub(r'\s*<attr name="android:(\w+)"\s*>.*?</attr>', drop_android_attr, body, flags=re.S)
                return m.group(0)[:m.start(2) - m.start(0)] + body + '</declare-styleable>'

            text = re.sub(r'<declare-styleable name="([^"]+)"[^>]*>(.*?)</declare-styleable>', styleable,
                          text, flags=re.S)
            text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>', drop_android_attr, text)
            text = re.sub(r'\s*<item name="android:(\w+)"[^>]*/>', drop_android_attr, text)
            declared.update(re.findall(r'<item type="id" name="([^"]+)"', text))
            declared.update(re.findall(r'<item name="([^"]+)" type="id"', text))
        else:
            text = re.sub(r'\s+android:(\w+)="[^"]*"', drop_android_attr, text)
            used.update(re.findall(r'"@id/([\w.]+)"', text))
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        with open(os.path.join(dest, folder, name), 'w', encoding='utf-8') as f:
            f.write(text)
    missing = sorted(used - declared)
    if missing:
        os.makedirs(os.path.join(dest, 'values'), exist_ok=True)
        with open(os.path.join(dest, 'values', 'zz_staged_ids.xml'), 'w') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            f.writelines('    <item type="id" name="%s"/>\n' % n for n in missing)
            f.write('</resources>\n')


def stage_app(src, dest):
    shutil.copytree(src, dest)
    nav = os.path.join(dest, 'navigation')
    if os.path.isdir(nav):
        names = sorted(n[:-4] for n in os.listdir(nav) if n.endswith('.xml'))
        os.makedirs(os.path.join(dest, 'xml'), exist_ok=True)
        for n in names:
            shutil.move(os.path.join(nav, n + '.xml'), os.path.join(dest, 'xml', 'navigation__%s.xml' % n))
        shutil.rmtree(nav)
        os.makedirs(os.path.join(dest, 'values'), exist_ok=True)
        with open(os.path.join(dest, 'values', 'zz_staged_navigation.xml'), 'w') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            f.writelines('    <item type="navigation" name="%s">@xml/navigation__%s</item>\n' % (n, n) for n in names)
            f.write('</resources>\n')


def parse_symbols(path):
    """R.txt lines: 'int TYPE NAME VALUE' and 'int[] styleable NAME { v, ... }', each styleable's
    index fields following it. Returns the table and each styleable's index fields."""
    table, fields, current = {}, {}, None
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) < 4:
                continue
            kind, rtype, name, value = parts
            if kind == 'int[]':
                table[(rtype, name)] = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', value)]
                current = name
                fields[current] = []
            else:
                table[(rtype, name)] = int(value.strip(), 0)
                if rtype == 'styleable' and current and name.startswith(current + '_'):
                    fields[current].append(name)
    return table, fields


def complete_styleables(table, fields, dropped, ids):
    """Puts the dropped android: attrs back into their styleables, sorted by id, indices renumbered."""
    for styleable, attrs in dropped.items():
        if ('styleable', styleable) not in table:
            continue
        array = table[('styleable', styleable)]
        entries = [(array[table[('styleable', f)]], f) for f in fields[styleable]]
        entries += [(ids[a], '%s_android_%s' % (styleable, a)) for a in attrs if a in ids]
        entries.sort()
        table[('styleable', styleable)] = [v for v, _ in entries]
        for index, (_, field) in enumerate(entries):
            table[('styleable', field)] = index


TYPE_ORDER = ['anim', 'animator', 'array', 'attr', 'bool', 'color', 'dimen', 'drawable', 'font',
              'fraction', 'id', 'integer', 'interpolator', 'layout', 'menu', 'mipmap', 'navigation',
              'plurals', 'raw', 'string', 'style', 'styleable', 'transition', 'xml']


def write_r(gen, package, keys, table):
    by_type = {}
    for rtype, name in keys:
        if (rtype, name) in table:
            by_type.setdefault(rtype, []).append(name)
    lines = ['/* Written by tools/aapt_resources.py from aapt\'s symbols. */', 'package %s;' % package, '',
             'public final class R {']
    for rtype in sorted(by_type, key=lambda t: (TYPE_ORDER.index(t) if t in TYPE_ORDER else 99, t)):
        lines.append('    public static final class %s {' % rtype)
        for name in sorted(set(by_type[rtype])):
            value = table[(rtype, name)]
            if isinstance(value, list):
                lines.append('        public static final int[] %s = { %s };' % (
                    name, ', '.join('0x%08x' % v for v in value)))
            else:
                lines.append('        public static final int %s = 0x%08x;' % (name, value))
        lines.append('    }')
    lines.append('}')
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('\n'.join(lines) + '\n')


def library_keys(r_txt):
    keys = []
    with open(r_txt) as f:
        for line in f:
            parts = line.split()
            if len(parts) >= 3:
                keys.append((parts[1], parts[2]))
    return keys


def main():
    manifest, app_res, exploded, android_all, out, gen, testcfg = [os.path.abspath(a) for a in sys.argv[1:8]]
    for d in (out, gen):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    known = framework_attrs()
    dropped = {}
    res_dirs = []
    stage_app(app_res, os.path.join(out, 'res', '0-app'))
    res_dirs.append(os.path.join(out, 'res', '0-app'))
    libraries = []
    aars = sorted(os.listdir(exploded), key=lambda n: (not n.startswith('material-'), n))
    for index, aar in enumerate(aars, 1):
        folder = os.path.join(exploded, aar)
        with open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8') as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        r_txt = os.path.join(folder, 'R.txt')
        if os.path.isfile(r_txt) and os.path.getsize(r_txt):
            libraries.append((package, r_txt))
        if os.path.isdir(os.path.join(folder, 'res')) and os.listdir(os.path.join(folder, 'res')):
            dest = os.path.join(out, 'res', '%d-%s' % (index, aar))
            stage_library(os.path.join(folder, 'res'), dest, known, dropped)
            res_dirs.append(dest)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
               '-I', FRAMEWORK, '--output-text-symbols', out, '-J', os.path.join(out, 'aapt-gen'),
               '-F', os.path.join(out, 'resources.ap_')]
    for d in res_dirs:
        command += ['-S', d]
    os.makedirs(os.path.join(out, 'aapt-gen'))
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    table, fields = parse_symbols(os.path.join(out, 'R.txt'))
    complete_styleables(table, fields, dropped,
                        runtime_attr_ids(android_all, {a for attrs in dropped.values() for a in attrs}))
    write_r(gen, APP_PACKAGE, list(table), table)
    written = {APP_PACKAGE}
    for package, r_txt in libraries:
        if package not in written:
            written.add(package)
            write_r(gen, package, library_keys(r_txt), table)
    config = os.path.join(testcfg, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_merged_assets=%s\n' % os.path.join(os.path.dirname(manifest), 'assets'))
        f.write('android_resource_apk=%s\n' % os.path.join(out, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
