#!/usr/bin/env python3
"""generate-sources step: unpack the AARs Maven resolved, run aapt, write R sources.

Reads target/aar-main.txt and target/aar-test.txt (dependency:build-classpath, includeTypes=aar).
AAR classes go to target/classes (test-only AARs to target/test-classes); their res, after three
rewrites that aapt 1 needs, go under target/aar-res; aapt builds target/app-res.apk and R for the
app; each library's R (and in.aabhasjindal.otptextview's, all of the app's) is made from R.txt
with the app's ids.
"""
import io, os, re, shutil, subprocess, sys, zipfile

APP = "com.app.hireanhourprovider"
SKIP_R = {APP, "androidx.lifecycle.runtime"}  # lifecycle-runtime's R is in src/main/java
T = "target"
GEN = T + "/generated-sources/aapt"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def aars(name):
    with open(os.path.join(T, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def newest(paths):
    m = 0
    for p in paths:
        for d, _, fs in os.walk(p):
            m = max([m, os.path.getmtime(d)] + [os.path.getmtime(os.path.join(d, f)) for f in fs])
        if os.path.isfile(p):
            m = max(m, os.path.getmtime(p))
    return m


def unjar(data, dest):
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for e in z.infolist():
            n = e.filename
            if e.is_dir() or n.endswith("module-info.class") or re.match(r"META-INF/.*\.(SF|RSA|DSA)$", n):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(z.read(e))


def fix(path, data):
    s = data.decode("utf-8")
    if "/values" in path:
        s = re.sub(r"<id(\s[^>]*?)/>", r'<item type="id"\1/>', s)
        s = re.sub(r"<id(\s[^>]*?)>\s*</id>", r'<item type="id"\1/>', s)
        s = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                   lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), s)
    else:
        s = s.replace('"@id/', '"@+id/')
    return s.encode("utf-8")


def unpack(aar, classes, resdirs, libs):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        for n in names:
            if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                unjar(z.read(n), classes)
        pkg = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml")).group(1).decode()
        rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if res:
            root = os.path.join(T, "aar-res", name)
            for n in res:
                out = os.path.join(root, n)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                data = z.read(n)
                with open(out, "wb") as f:
                    f.write(fix(n, data) if n.endswith(".xml") else data)
            resdirs.append(os.path.join(root, "res"))
        if rtxt.strip() and pkg not in SKIP_R:
            libs.setdefault(pkg, set()).update(
                tuple(l.split()[1:3]) for l in rtxt.splitlines() if l.strip())


def write_r(pkg, keys, app):
    types = {}
    for t, n in sorted(keys):
        if (t, n) in app:
            types.setdefault(t, []).append(app[(t, n)])
    lines = ["package %s;" % pkg, "public final class R {"]
    for t in sorted(types):
        lines.append("public static final class %s {" % t)
        for jt, n, v in types[t]:
            lines.append("public static final %s %s = %s;" % (jt, n, "new int[]" + v if jt == "int[]" else v))
        lines.append("}")
    lines.append("}")
    d = os.path.join(GEN, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    main_aars, test_aars = aars("aar-main.txt"), aars("aar-test.txt")
    inputs = ["src/main/res", "src/main/AndroidManifest.xml", "pom.xml", __file__]
    stamp = os.path.join(T, "app-res.apk")
    if os.path.exists(stamp) and os.path.isdir(GEN) and newest(inputs) < os.path.getmtime(stamp):
        return  # up to date
    shutil.rmtree(GEN, ignore_errors=True)
    shutil.rmtree(os.path.join(T, "aar-res"), ignore_errors=True)
    resdirs, libs = [], {}
    for a in main_aars:
        unpack(a, T + "/classes", resdirs, libs)
    for a in test_aars:
        if a not in main_aars:
            unpack(a, T + "/test-classes", [], {})
    os.makedirs(GEN, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-I", FRAMEWORK, "-S", "src/main/res"]
    for r in resdirs:
        cmd += ["-S", r]
    cmd += ["-J", GEN, "--custom-package", APP, "--output-text-symbols", T, "-F", T + "/app-res.apk.tmp"]
    if subprocess.call(cmd) != 0:
        sys.exit("aapt failed")
    app = {}
    with open(os.path.join(T, "R.txt")) as f:
        for l in f:
            jt, t, n, v = l.strip().split(" ", 3)
            app[(t, n)] = (jt, n, v)
    libs["in.aabhasjindal.otptextview"] = set(app)  # OTPEditText uses its R.color.transparent
    for pkg, keys in libs.items():
        write_r(pkg, keys, app)
    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        base = os.path.abspath(".")
        f.write("android_merged_manifest=%s/src/main/AndroidManifest.xml\n" % base)
        f.write("android_resource_apk=%s/%s/app-res.apk\n" % (base, T))
        f.write("android_custom_package=%s\n" % APP)
    os.replace(T + "/app-res.apk.tmp", stamp)


main()
