"""Rewrites library resource values that Debian's aapt (1) can't read, in place in the unpacked
AARs: `<id name="x"/>` becomes `<item type="id" name="x"/>`, a framework attribute is not given a format again, and an attribute that a
declare-styleable lists twice is listed once."""
import glob, re, sys

for path in glob.glob(sys.argv[1] + '/*/res/values*/*.xml'):
    text = open(path, encoding='utf-8').read()
    new = re.sub(r'<id name=', '<item type="id" name=', text)
    new = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r'\1/>', new)
    new = re.sub(r'(<item type="id" name="[^"]*")>\s*</id>', r'\1/>', new)

    def dedupe(match):
        seen, out = set(), []
        for line in match.group(0).split('\n'):
            m = re.search(r'<attr name="([^"]+)"', line)
            if m and m.group(1) in seen and line.strip().endswith('/>'):
                continue
            if m:
                seen.add(m.group(1))
            out.append(line)
        return '\n'.join(out)

    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"/>', r'<attr name="\1"/>', new)
    new = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, new, flags=re.S)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)
