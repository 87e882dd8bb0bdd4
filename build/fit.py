#!/usr/bin/env python3
"""Finds which first-commit files compile, as the build compiles them (Kotlin first, with the Java
sources to read, then Java with the Kotlin classes): starts from every file under src/main/java,
drops each file that has an error, until the rest compiles; writes build/out-of-build.tsv
(path, first error). Lines there whose reason starts with '=' are kept as they are.
Run from the project root after `mvn -q -B generate-sources`."""
import os, re, shutil, subprocess, sys
ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
T, SRC, LIST = ROOT + '/target', ROOT + '/src/main/java', ROOT + '/build/out-of-build.tsv'


def mvn_cp(args, out):
    subprocess.run(['mvn', '-q', '-B'] + args + ['dependency:build-classpath', '-Dmdep.outputFile=' + out], cwd=ROOT, check=True)
    return [p for p in open(out).read().strip().split(':') if p.endswith('.jar')]


def files(d, exts):
    return sorted(os.path.join(r, f) for r, _, fs in os.walk(d) for f in fs if f.endswith(exts))


def run(cmd, argfile, paths):
    open(argfile, 'w').write('\n'.join(paths))
    return subprocess.run(cmd + ['@' + argfile], capture_output=True, text=True, cwd=ROOT)


def errors(out, pat):
    found = {}
    for m in re.finditer(pat, out, re.M):
        sym = re.match(r'(?:.*\n){1,3}?\s*symbol:\s*(.*)', out[m.end() + 1:m.end() + 400])
        found.setdefault(os.path.abspath(m.group(1)), m.group(2).strip() + (' ' + sym.group(1).strip() if sym else ''))
    return found


def main():
    os.makedirs(T + '/fit', exist_ok=True)
    cp = mvn_cp(['-DincludeScope=compile'], T + '/fit/cp.txt') + [T + '/aar-classes']
    kc = ':'.join(mvn_cp(['-f', ROOT + '/build/kotlinc.xml'], T + '/fit/kcp.txt'))
    keep = {}
    for line in open(LIST):
        p = line.rstrip('\n').split('\t')
        if len(p) > 1 and p[1].startswith('='):
            keep[SRC + '/' + p[0]] = p[1]
    extra = files(ROOT + '/stubs/java', ('.java', '.kt')) + files(T + '/gen/r', '.java')
    inset = [f for f in files(SRC, ('.java', '.kt')) if f not in keep]
    why = {}
    while True:
        while True:
            kts = [f for f in inset + extra if f.endswith('.kt')]
            shutil.rmtree(T + '/fit/kt', ignore_errors=True)
            r = run(['java', '-cp', kc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
                     '-jvm-target', '17', '-nowarn', '-Xnullability-annotations=@android.annotation:warn', '-Xno-call-assertions', '-Xno-param-assertions',
                     '-cp', ':'.join(cp), '-d', T + '/fit/kt'], T + '/fit/kt.args',
                    [f for f in inset + extra] if kts else [])
            if not kts or r.returncode == 0:
                break
            bad = errors(r.stdout + r.stderr, r'^(\S+\.kt):\d+:\d+: error: (.*)$')
            bad = {f: m for f, m in bad.items() if f in inset}
            if not bad:
                sys.exit('kotlinc failed outside src/main/java:\n' + (r.stdout + r.stderr)[-5000:])
            for f, m in bad.items():
                inset.remove(f); why[f] = 'kotlin: ' + m
            print(f'kotlin: {len(bad)} files out, {len(inset)} in', flush=True)
        js = [f for f in inset + extra if f.endswith('.java')]
        r = run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW', '-proc:none',
                 '-encoding', 'UTF-8', '--release', '17', '-cp', ':'.join(cp + [T + '/fit/kt']),
                 '-d', T + '/fit/java'], T + '/fit/java.args', js)
        if r.returncode == 0:
            break
        bad = errors(r.stdout + r.stderr, r'^(\S+\.java):\d+: error: (.*)$')
        bad = {f: m for f, m in bad.items() if f in inset}
        if not bad:
            sys.exit('javac failed outside src/main/java:\n' + (r.stdout + r.stderr)[-5000:])
        for f, m in bad.items():
            inset.remove(f); why[f] = 'java: ' + m
        print(f'java: {len(bad)} files out, {len(inset)} in', flush=True)
    with open(LIST, 'w') as o:
        o.write('# first-commit files out of the build: path (under src/main/java) <TAB> why (the first error; "=" marks a kept reason)\n')
        for f in sorted(list(why) + list(keep)):
            o.write(f'{os.path.relpath(f, SRC)}\t{keep.get(f) or why[f]}\n')
    print(f'{len(inset)} files compile; {len(why) + len(keep)} out (build/out-of-build.tsv)')


if __name__ == '__main__':
    main()
