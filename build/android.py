#!/usr/bin/env python3
"""Build step for the Android parts that Maven has no plugin for (run by exec-maven-plugin).

Unpacks the AARs that maven-dependency-plugin copied (classes onto the class path, resources into
target/aar-res rewritten for Debian's aapt v1), links the app's and the libraries' resources with aapt
into R classes and a resource APK, and writes Robolectric's test_config.properties.
"""
import io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ATTR_FORMATS = "reference|string|color|dimension|boolean|integer|float|fraction"
base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/([A-Za-z0-9_]+)", out))


def unpack_classes(aar, into):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for name in jars:
            with zipfile.ZipFile(io.BytesIO(z.read(name))) as j:
                for entry in j.namelist():
                    if entry == "META-INF/MANIFEST.MF" or entry.endswith("/"):
                        continue
                    path = os.path.join(into, entry)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, "wb") as f:
                        f.write(j.read(entry))


def version_of(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


def rewrite_values(text, known):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        seen, lines = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr (?:format="[^"]*" )?name="android:([A-Za-z0-9_]+)"(?: format="[^"]*")?\s*/>', line)
            if a:
                name = a.group(1)
                if name in seen:
                    continue
                seen.add(name)
                if name in known:
                    line = line[:a.start()] + '<attr name="android:%s"/>' % name + line[a.end():]
                else:
                    line = line[:a.start()] + '<attr name="android_%s" format="%s"/>' % (name, ATTR_FORMATS) + line[a.end():]
            lines.append(line)
        return "\n".join(lines)

    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    text = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if m.group(1) in known else "", text, flags=re.S)
    text = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*/>',
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    return text, macros


def rewrite_res(src, dst, known):
    macros = {}
    files = []
    for folder in sorted(os.listdir(src)):
        if version_of(folder) >= 30:
            continue
        for name in sorted(os.listdir(os.path.join(src, folder))):
            files.append((folder, name))
    texts = {}
    for folder, name in files:
        path = os.path.join(src, folder, name)
        if name.endswith(".xml"):
            text = open(path, encoding="utf-8").read()
            if folder.startswith("values"):
                text, found = rewrite_values(text, known)
                macros.update(found)
            text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                          lambda m: m.group(0) if m.group(1) in known else "", text)
            text = text.replace('="@id/', '="@+id/')
            texts[(folder, name)] = text
        else:
            texts[(folder, name)] = None
    for (folder, name), text in texts.items():
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        out = os.path.join(dst, folder, name)
        if text is None:
            shutil.copyfile(os.path.join(src, folder, name), out)
            continue
        for _ in range(10):
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        with open(out, "w", encoding="utf-8") as f:
            f.write(text)


def main():
    known = framework_attrs()
    res_dirs, packages = [], []
    shutil.rmtree(os.path.join(target, "aar-res"), ignore_errors=True)
    for scope, into in (("aars", "classes"), ("test-aars", "test-classes")):
        folder = os.path.join(target, scope)
        if not os.path.isdir(folder):
            continue
        for aar in sorted(os.listdir(folder)):
            if scope != "aars" and os.path.exists(os.path.join(target, "aars", aar)):
                continue
            path = os.path.join(folder, aar)
            unpack_classes(path, os.path.join(target, into))
            if scope != "aars":
                continue
            with zipfile.ZipFile(path) as z:
                names = z.namelist()
                manifest = z.read("AndroidManifest.xml").decode("utf-8")
                package = re.search(r'package="([^"]+)"', manifest).group(1)
                if not any(n.startswith("res/") and not n.endswith("/") for n in names):
                    continue
                raw = os.path.join(target, "aar-raw", aar)
                shutil.rmtree(raw, ignore_errors=True)
                z.extractall(raw, [n for n in names if n.startswith("res/")])
            dst = os.path.join(target, "aar-res", aar[:-4])
            rewrite_res(os.path.join(raw, "res"), dst, known)
            res_dirs.append(dst)
            if package != "androidx.viewpager" and package not in packages:
                packages.append(package)
    gen = os.path.join(target, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
               "-S", os.path.join(base, "src", "main", "res")]
    for d in res_dirs:
        command += ["-S", d]
    command += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "resources.ap_"),
                "--extra-packages", ":".join(packages)]
    result = subprocess.run(command)
    if result.returncode:
        sys.exit(result.returncode)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.calralia.casestatus\n"
                % (manifest, os.path.join(target, "resources.ap_")))


main()
