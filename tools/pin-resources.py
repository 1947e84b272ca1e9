#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: every resource that src/main/res defines, pinned to
the id that the hand-written com/fenrelia/consumer/R.java gives it (aapt must agree with it).

Run it after adding a resource:  python3 tools/pin-resources.py
"""
import os, re, sys, xml.etree.ElementTree as ET

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(BASE, "src/main/res")
R = os.path.join(BASE, "src/main/java/com/fenrelia/consumer/R.java")

ids, cls = {}, None
for line in open(R, encoding="utf-8"):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        cls = m.group(1)
    m = re.match(r"\s*public static (?:final )?int (\w+) = (-?\d+);", line)
    if m and cls:
        ids[(cls, m.group(1))] = int(m.group(2)) & 0xFFFFFFFF

found = set()
for d in sorted(os.listdir(RES)):
    typ = d.split("-")[0]
    for f in sorted(os.listdir(os.path.join(RES, d))):
        if typ != "values":
            found.add((typ, f.split(".")[0]))
        elif f != "public.xml":
            for e in ET.parse(os.path.join(RES, d, f)).getroot():
                t = {"string-array": "array", "integer-array": "array", "declare-styleable": None}.get(e.tag, e.tag)
                if t and e.get("name"):
                    found.add((t, e.get("name")))

out, missing = [], []
for typ, name in sorted(found):
    rid = ids.get((typ, name.replace(".", "_")))
    if rid is None:
        missing.append("%s/%s" % (typ, name))
    else:
        out.append('    <public type="%s" name="%s" id="0x%08x" />' % (typ, name, rid))
with open(os.path.join(RES, "values/public.xml"), "w", encoding="utf-8") as f:
    f.write("<resources>\n    <!-- written by tools/pin-resources.py: the ids of R.java -->\n%s\n</resources>\n" % "\n".join(out))
if missing:
    sys.exit("not in R.java: " + ", ".join(missing))
