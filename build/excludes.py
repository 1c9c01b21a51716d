#!/usr/bin/env python3
"""Regenerates the <excludes> of pom.xml: compiles every candidate file of the parts and stubs/ with javac,
drops the files that fail, and repeats until what is left compiles. Run from the checkout root after
`mvn -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt`.

Of a class that stands in more than one part, one copy is a candidate: the one named in PREFER, else the
lower-numbered part's, or, for a resource bundle, the copy with the most keys.
"""
import collections, os, re, subprocess, sys

PREFER = {
    'com/amazon/ebook/booklet/reader/plugin/iterator/IteratorPlugin.java': '155_reader',
    'com/amazon/ebook/booklet/reader/plugin/iterator/metrics/SearchResultIteratorPerformanceMetricsRecorder.java': '155_reader',
    'com/amazon/ebook/util/resources/NumberUtilResources_fr.java': '003_amazon',
    'com/amazon/ebook/util/resources/NumberUtilResources_pt.java': '022_amazon',
    'com/amazon/ebook/booklet/reader/sdk/exception/resources/ReaderExceptionResources_it.java': '275_sdk',
    'com/amazon/ebook/booklet/reader/sdk/exception/resources/ReaderExceptionResources_de.java': '276_sdk',
    'com/amazon/ebook/booklet/reader/sdk/exception/resources/ReaderExceptionResources_pt.java': '277_sdk',
    'com/amazon/ebook/booklet/reader/sdk/exception/resources/ReaderExceptionResources_es.java': '278_sdk',
    'com/amazon/ebook/booklet/reader/sdk/exception/resources/ReaderExceptionResources_fr.java': '279_sdk',
}


def candidates():
    idx = collections.defaultdict(list)
    for part in sorted(os.listdir('.')):
        if not re.match(r'^\d{3}_', part) and part != 'stubs':
            continue
        base = f'{part}/src/main/java'
        for root, _, files in os.walk(base):
            for f in files:
                if f.endswith('.java'):
                    idx[os.path.join(root, f)[len(base) + 1:]].append(part)

    def keys(path):
        return len(re.findall(r'\{\s*"', open(path, encoding='utf-8', errors='replace').read()))

    out, every = [], []
    for rel, parts in idx.items():
        every += [f'{p}/src/main/java/{rel}' for p in parts]
        if rel in PREFER:
            keep = PREFER[rel]
        elif len(parts) == 1:
            keep = parts[0]
        elif 'stubs' in parts:
            keep = sorted(p for p in parts if p != 'stubs')[0]
        elif 'Resources' in rel or re.search(r'_[a-z]{2}(_[A-Z]{2})?\.java$', rel):
            keep = max(sorted(parts), key=lambda p: (keys(f'{p}/src/main/java/{rel}'), -int(p[:3])))
        else:
            keep = sorted(parts)[0]
        out.append(f'{keep}/src/main/java/{rel}')
    return sorted(out), sorted(every)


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
    cands, every = candidates()
    kept = set(fixpoint(cands, classpath))
    byp = collections.defaultdict(list)
    for f in every:
        byp[f.split('/')[0]].append(f)
    ex = []
    for p in sorted(byp):
        fs = byp[p]
        ex += [f'{p}/**'] if not any(f in kept for f in fs) else [f for f in fs if f not in kept]
    pom = open('pom.xml').read()
    lines = '\n'.join(f'            <exclude>{e}</exclude>' for e in ex)
    pom = re.sub(r'(<excludes>\n).*?(\n\s*</excludes>)', lambda m: m.group(1) + lines + m.group(2), pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
    print(f'{len(kept)} files in the build, {len(ex)} excludes')


if __name__ == '__main__':
    main()
