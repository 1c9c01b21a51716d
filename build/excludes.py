#!/usr/bin/env python3
"""Regenerates the <excludes> of pom.xml: compiles every file of src/main/java and stubs/src/main/java with
javac, drops the files that fail, and repeats until what is left compiles. Run from the checkout root after
`mvn -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt`.

The other copies of a class that stands more than once stay in their numbered part folders, out of the build.
"""
import os, re, subprocess, sys

ROOTS = ('src/main/java', 'stubs/src/main/java')


def candidates():
    return sorted(os.path.join(r, f) for root in ROOTS for r, _, fs in os.walk(root) for f in fs if f.endswith('.java'))


def fixpoint(files, classpath):
    while True:
        with open('target/excludes-files.txt', 'w') as f:
            f.write('\n'.join(files))
        r = subprocess.run(['javac', '-J-Xmx8g', '-d', 'target/excludes-out', '-cp', classpath, '--release', '8',
                            '-encoding', 'UTF-8', '-proc:none', '-nowarn', '-Xmaxerrs', '10000000',
                            '-XDshould-stop.ifError=FLOW', '-implicit:none', '@target/excludes-files.txt'],
                           capture_output=True, text=True, errors='replace')
        bad = set(m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error:', r.stderr, re.M))
        print(f'{len(files)} files, {len(bad)} failing', flush=True)
        if not bad:
            if r.returncode:
                sys.exit(r.stderr[-2000:])
            return files
        files = [f for f in files if f not in bad]


def main():
    classpath = open('target/classpath.txt').read().strip()
    cands = candidates()
    kept = set(fixpoint(cands, classpath))
    ex = [re.sub(r'^(stubs/)?src/main/java/', '', f) for f in cands if f not in kept]
    pom = open('pom.xml').read()
    lines = '\n'.join(f'            <exclude>{e}</exclude>' for e in ex)
    pom = re.sub(r'(<excludes>\n).*?(\n\s*</excludes>)', lambda m: m.group(1) + lines + m.group(2), pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
    print(f'{len(kept)} files in the build, {len(ex)} excludes')


if __name__ == '__main__':
    main()
