-- Persian database (asset talebini.db): one row per key the screens look up; each text names its
-- topic and key. Build: sqlite3 talebini.db < talebini.sql
PRAGMA user_version = 1;
BEGIN;
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- Helpers (TEMP: not stored in the file). m: Persian months with their sign and picture key;
-- g: Gregorian months; fd: numbers 0..400 in Persian digits.
CREATE TEMP TABLE m (n INTEGER PRIMARY KEY, fa TEXT, sign TEXT, lat TEXT);
INSERT INTO m VALUES (1,'فروردین','حمل','farvardin'),(2,'اردیبهشت','ثور','ordibehesht'),
 (3,'خرداد','جوزا','khordad'),(4,'تیر','سرطان','tir'),(5,'مرداد','اسد','mordad'),
 (6,'شهریور','سنبله','shahrivar'),(7,'مهر','میزان','mehr'),(8,'آبان','عقرب','aban'),
 (9,'آذر','قوس','azar'),(10,'دی','جدی','dey'),(11,'بهمن','دلو','bahman'),(12,'اسفند','حوت','esfand');
CREATE TEMP TABLE g (n INTEGER PRIMARY KEY, fa TEXT);
INSERT INTO g VALUES (1,'ژانویه'),(2,'فوریه'),(3,'مارس'),(4,'آوریل'),(5,'مه'),(6,'ژوئن'),
 (7,'ژوئیه'),(8,'اوت'),(9,'سپتامبر'),(10,'اکتبر'),(11,'نوامبر'),(12,'دسامبر');
CREATE TEMP TABLE fd (n INTEGER PRIMARY KEY, s TEXT);
WITH RECURSIVE c(n) AS (SELECT 0 UNION ALL SELECT n+1 FROM c WHERE n<400)
INSERT INTO fd SELECT n, replace(replace(replace(replace(replace(replace(replace(replace(replace(
 replace(n,'0','۰'),'1','۱'),'2','۲'),'3','۳'),'4','۴'),'5','۵'),'6','۶'),'7','۷'),'8','۸'),'9','۹') FROM c;
CREATE TEMP TABLE sex (j INTEGER PRIMARY KEY, fa TEXT);
INSERT INTO sex VALUES (1,'مرد'),(2,'زن');

-- Monthly (Tale): mah = the month name Tale.selectMonth gives; per month a jens 1 row, then a
-- jens 2 row (readPoem takes the first, SecondFragment the jens 2 one among the first 24 rows).
CREATE TABLE tale (id INTEGER PRIMARY KEY, fname TEXT, mah TEXT, jens INTEGER, namad TEXT, matn TEXT);
INSERT INTO tale SELECT (m.n-1)*2+x.j, x.fa, m.fa, x.j, m.sign,
 'طالع بینی ماه ها: ماه ' || m.fa || '، جنس ' || fd.s || ' (' || x.fa || ')'
 FROM m, sex x JOIN fd ON fd.n = x.j ORDER BY 1;

-- Weekly: hafte = week (1..4) x month (1..12), every reachable product, x birth month 1..12.
CREATE TEMP TABLE hp (h INTEGER, w INTEGER, mo INTEGER);
WITH RECURSIVE w(w) AS (SELECT 1 UNION ALL SELECT w+1 FROM w WHERE w<4)
INSERT INTO hp SELECT w.w*m.n, w.w, m.n FROM w, m ORDER BY 1, 2;
CREATE TABLE haftegi (id INTEGER PRIMARY KEY, hafte INTEGER, motavalledmah INTEGER, matn TEXT);
INSERT INTO haftegi (hafte, motavalledmah, matn)
 SELECT k.h, b.n, 'طالع بینی هفتگی: هفته×ماه = ' || fd.s || ' (' ||
 (SELECT group_concat(t, '، ') FROM (SELECT 'هفته ' || f.s || ' ماه ' || mm.fa AS t
   FROM hp JOIN fd f ON f.n = hp.w JOIN m mm ON mm.n = hp.mo WHERE hp.h = k.h ORDER BY hp.w))
 || ')، متولد ' || b.fa
 FROM (SELECT DISTINCT h FROM hp) k JOIN fd ON fd.n = k.h, m b ORDER BY k.h, b.n;

-- Daily: rooz = day of the Persian year, (month-1)*31+day for months 1..6 and
-- (month-7)*30+186+day for 7..12, so 1..366, x birth month 1..12.
CREATE TABLE roozane (id INTEGER PRIMARY KEY, rooz INTEGER, motavalledmah INTEGER, matn TEXT);
WITH RECURSIVE r(r) AS (SELECT 1 UNION ALL SELECT r+1 FROM r WHERE r<366),
 rd(r, mo, dd) AS (SELECT r, CASE WHEN r<=186 THEN (r-1)/31+1 ELSE (r-187)/30+7 END,
  CASE WHEN r<=186 THEN (r-1)%31+1 ELSE (r-187)%30+1 END FROM r)
INSERT INTO roozane (rooz, motavalledmah, matn)
 SELECT rd.r, b.n, 'طالع بینی روزانه: روز ' || a.s || ' سال (' || c.s || ' ' || mm.fa || ')، متولد ' || b.fa
 FROM rd JOIN fd a ON a.n = rd.r JOIN fd c ON c.n = rd.dd JOIN m mm ON mm.n = rd.mo, m b
 ORDER BY rd.r, b.n;

-- Luck: 12 rows in tile order (Farvardin .. Esfand).
CREATE TABLE shans (id INTEGER PRIMARY KEY, Sub TEXT, Matn TEXT, img TEXT);
INSERT INTO shans SELECT n, 'متولدین ' || fa, 'طالع بینی شانس و اقبال: متولدین ' || fa, lat FROM m;

-- Marriage: name = woman's month number, name2 = man's, both as text "1".."12".
CREATE TABLE ezdevaj (id INTEGER PRIMARY KEY, name TEXT, name2 TEXT, matn TEXT);
INSERT INTO ezdevaj SELECT (z.n-1)*12+k.n, CAST(z.n AS TEXT), CAST(k.n AS TEXT),
 'طالع بینی ازدواج: زن ' || z.fa || '، مرد ' || k.fa FROM m z, m k ORDER BY 1;

-- Gregorian signs: the 12 Gregorian months; solar signs: the 12 Persian months (tile order).
CREATE TABLE neshanmiladi (id INTEGER PRIMARY KEY, name TEXT, matn TEXT);
INSERT INTO neshanmiladi SELECT n, 'متولدین ' || fa, 'طالع بینی نشان میلادی: متولدین ' || fa FROM g;
CREATE TABLE neshanshamsi (id INTEGER PRIMARY KEY, name TEXT, matn TEXT);
INSERT INTO neshanshamsi SELECT n, 'متولدین ' || fa, 'طالع بینی نشان شمسی: متولدین ' || fa FROM m;

-- Chinese: the 12 animals; img names the picture chini_menu/<img>.png.
CREATE TABLE chini (id INTEGER PRIMARY KEY, subject TEXT, matn TEXT, img TEXT);
INSERT INTO chini VALUES (1,'موش',NULL,'rat'),(2,'گاو',NULL,'ox'),(3,'ببر',NULL,'tiger'),
 (4,'خرگوش',NULL,'rabbit'),(5,'اژدها',NULL,'dragon'),(6,'مار',NULL,'snake'),(7,'اسب',NULL,'horse'),
 (8,'بز',NULL,'goat'),(9,'میمون',NULL,'monkey'),(10,'خروس',NULL,'rooster'),(11,'سگ',NULL,'dog'),
 (12,'خوک',NULL,'pig');
UPDATE chini SET matn = 'طالع بینی چینی: سال ' || subject;

-- Indian: tile k (0-based) reads rows 2k (jens 1) and 2k+1 (jens 2).
CREATE TABLE hendi (id INTEGER PRIMARY KEY, subject TEXT, matn TEXT);
INSERT INTO hendi SELECT (m.n-1)*2+x.j, 'متولدین ' || m.fa || ' - ' || x.fa,
 'طالع بینی هندی: متولدین ' || m.fa || '، جنس ' || fd.s || ' (' || x.fa || ')'
 FROM m, sex x JOIN fd ON fd.n = x.j ORDER BY 1;

-- Egyptian: 12 rows in tile order (Farvardin .. Esfand).
CREATE TABLE mesri (id INTEGER PRIMARY KEY, subject TEXT, matn TEXT, img TEXT);
INSERT INTO mesri SELECT n, 'متولدین ' || fa, 'طالع بینی مصری: متولدین ' || fa, lat FROM m;

-- Other: OtherMenuActivity reads rows by index: 1 Greek (img = lead text, matn = rest),
-- 2 eye colour, 3 birth date; index 0 (Japanese) is not shown.
CREATE TABLE japandgreece (id INTEGER PRIMARY KEY, subject TEXT, matn TEXT, img TEXT);
INSERT INTO japandgreece VALUES
 (1,'طالع بینی ژاپنی','طالع بینی ژاپنی (شناسه ۱)',NULL),
 (2,'طالع بینی یونانی','طالع بینی یونانی (شناسه ۲)، ستون matn','طالع بینی یونانی (شناسه ۲)، ستون img'),
 (3,'طالع بینی رنگ چشم','طالع بینی رنگ چشم (شناسه ۳)',NULL),
 (4,'طالع بینی تاریخ تولد','طالع بینی تاریخ تولد (شناسه ۴)',NULL);
COMMIT;
