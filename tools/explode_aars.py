#!/usr/bin/env python3
"""Unzips each AAR of AARS_DIR into EXPLODED_DIR/<name>/ (res/, R.txt, AndroidManifest.xml, ...) and
explodes its classes.jar and libs/*.jar into CLASSES_DIR, keeping META-INF/*.kotlin_module.

AARs whose file name starts with one of the --jetify prefixes were written for the support library:
they are first run through tools/Jetify.java with the jetifier found on the --classpath, which
rewrites their classes and resources from android.support.* to androidx.*.

Usage: explode_aars.py AARS_DIR EXPLODED_DIR CLASSES_DIR [--jetify PREFIX,...] [--classpath CP]"""
import io, os, shutil, subprocess, sys, zipfile


def jetify(aar, work, classpath):
    os.makedirs(work, exist_ok=True)
    out = os.path.join(work, os.path.basename(aar))
    if os.path.exists(out):
        os.remove(out)
    source = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'Jetify.java')
    subprocess.run(['java', '-cp', classpath, source, aar, out], check=True)
    return out


def main():
    args = sys.argv[1:]
    prefixes, classpath = [], ''
    if '--jetify' in args:
        i = args.index('--jetify')
        prefixes = [p for p in args[i + 1].split(',') if p]
        del args[i:i + 2]
    if '--classpath' in args:
        i = args.index('--classpath')
        classpath = args[i + 1]
        del args[i:i + 2]
    aars, exploded, classes = args[:3]
    shutil.rmtree(exploded, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    work = os.path.join(os.path.dirname(os.path.abspath(exploded)), 'jetified')
    for name in sorted(os.listdir(aars)):
        if not name.endswith('.aar'):
            continue
        path = os.path.join(aars, name)
        if any(name.startswith(p) for p in prefixes):
            path = jetify(path, work, classpath)
        dest = os.path.join(exploded, name[:-4])
        with zipfile.ZipFile(path) as aar:
            aar.extractall(dest)
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                        for member in jar.namelist():
                            if member.endswith('/') or (member.startswith('META-INF/')
                                                        and not member.endswith('.kotlin_module')):
                                continue
                            jar.extract(member, classes)


if __name__ == '__main__':
    main()
