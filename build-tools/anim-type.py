#!/usr/bin/env python3
"""Gives the anim resources type id 0x01, as the code's numeric anim ids (0x7f01....) expect.

Debian's aapt (v1) always puts attr at type 0x01, so public.xml declares the anims at 0x7f02....
and this step swaps types 1 and 2 in the resource package (resources.arsc) and in R.java.
The app declares no attrs of its own. Usage: anim-type.py resources.ap_ R.java
"""
import re, struct, sys, zipfile, shutil, os

def swap(b):
    return {1: 2, 2: 1}.get(b, b)

def patch_arsc(data):
    data = bytearray(data)
    _, header_size, _ = struct.unpack_from('<HHI', data, 0)
    pos = header_size
    while pos < len(data):
        ctype, hsize, csize = struct.unpack_from('<HHI', data, pos)
        if ctype == 0x0200:  # package
            type_strings = struct.unpack_from('<I', data, pos + 268)[0]
            sp = pos + type_strings
            count = struct.unpack_from('<I', data, sp + 8)[0]
            sp_hsize = struct.unpack_from('<H', data, sp + 2)[0]
            offs = sp + sp_hsize
            utf8 = struct.unpack_from('<I', data, sp + 16)[0] & 0x100
            strings_start = struct.unpack_from('<I', data, sp + 20)[0]
            names = []
            for i in range(2):
                p = sp + strings_start + struct.unpack_from('<I', data, offs + 4 * i)[0]
                if utf8:
                    names.append(bytes(data[p + 2:p + 2 + data[p + 1]]).decode())
                else:
                    n = struct.unpack_from('<H', data, p)[0]
                    names.append(bytes(data[p + 2:p + 2 + 2 * n]).decode('utf-16-le'))
            assert names[0] == 'attr' and names[1] == 'anim', names[:3]
            a, b = struct.unpack_from('<II', data, offs)
            struct.pack_into('<II', data, offs, b, a)
            sub = pos + hsize
            while sub < pos + csize:
                st, sh, ss = struct.unpack_from('<HHI', data, sub)
                if st in (0x0201, 0x0202):
                    data[sub + 8] = swap(data[sub + 8])
                sub += ss
        pos += csize
    return bytes(data)

ap, rjava = sys.argv[1], sys.argv[2]
tmp = ap + '.tmp'
with zipfile.ZipFile(ap) as zin, zipfile.ZipFile(tmp, 'w') as zout:
    for item in zin.infolist():
        body = zin.read(item.filename)
        if item.filename == 'resources.arsc':
            body = patch_arsc(body)
        zout.writestr(item, body)
shutil.move(tmp, ap)
src = open(rjava).read()
m = re.search(r'public static final class anim \{.*?\n    \}', src, re.S)
if m:
    src = src[:m.start()] + m.group(0).replace('=0x7f02', '=0x7f01') + src[m.end():]
open(rjava, 'w').write(src)
