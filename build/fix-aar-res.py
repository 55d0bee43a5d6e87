"""Rewrites the unpacked AAR resources (target/aar/*/res) into the forms that Debian's aapt (v1) reads:
<id> tags as <item type="id">, no format on android: attrs, no attr twice in one styleable, and
@+id where a layout refers to an id it declares further down."""
import glob, re, sys

def dedupe(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if a:
            if a.group(1) in seen:
                continue
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)

for d in sys.argv[1:]:
    for f in glob.glob(d + '/res/*/*.xml'):
        t = o = open(f, encoding='utf-8').read()
        if '/values' in f:
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
            t = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, t, flags=re.S)
        else:
            t = t.replace('"@id/', '"@+id/')
        if t != o:
            open(f, 'w', encoding='utf-8').write(t)
