"""Writes R.java for each library package from its AAR's R.txt, taking the values that aapt gave the
merged resources in the app's R.java. Usage: lib-r.py <app R.java> <out dir> <package>=<R.txt> ..."""
import os, re, sys

app_r, out = sys.argv[1], sys.argv[2]
values = {}
cls = None
for line in open(app_r, encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        cls = m.group(1)
        continue
    m = re.match(r'\s*public static final (int(?:\[\])?) (\w+)\s*=\s*(.*?);?\s*$', line)
    if m and cls:
        values[(cls, m.group(2))] = (m.group(1), m.group(3).rstrip(';'))
# styleable arrays can span lines
text = open(app_r, encoding='utf-8').read()
for m in re.finditer(r'public static final int\[\] (\w+) = (\{.*?\});', text, re.S):
    values[('styleable', m.group(1))] = ('int[]', ' '.join(m.group(2).split()))

for arg in sys.argv[3:]:
    pkg, rtxt = arg.split('=', 1)
    types = {}
    for line in open(rtxt, encoding='utf-8'):
        parts = line.split()
        if len(parts) < 3:
            continue
        key = (parts[1], parts[2])
        if key in values:
            types.setdefault(parts[1], []).append((parts[2],) + values[key])
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for t, fields in types.items():
            f.write('  public static final class %s {\n' % t)
            for name, jt, v in fields:
                f.write('    public static final %s %s = %s;\n' % (jt, name, v))
            f.write('  }\n')
        f.write('}\n')
