-- English database (asset talebini_en.db): only the tables the English menu opens (marriage,
-- Chinese, Indian, Egyptian); each text names its topic and key. Month k is the k-th entry of
-- App.enmahh (April .. March), as the English screens label it.
PRAGMA user_version = 1;
BEGIN;
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TEMP TABLE m (n INTEGER PRIMARY KEY, en TEXT, lat TEXT);
INSERT INTO m VALUES (1,'April','farvardin'),(2,'May','ordibehesht'),(3,'June','khordad'),
 (4,'July','tir'),(5,'August','mordad'),(6,'September','shahrivar'),(7,'October','mehr'),
 (8,'November','aban'),(9,'December','azar'),(10,'January','dey'),(11,'February','bahman'),
 (12,'March','esfand');
CREATE TEMP TABLE sex (j INTEGER PRIMARY KEY, en TEXT);
INSERT INTO sex VALUES (1,'man'),(2,'woman');

-- Marriage: name = woman's month number, name2 = man's, both as text "1".."12".
CREATE TABLE ezdevaj (id INTEGER PRIMARY KEY, name TEXT, name2 TEXT, matn TEXT);
INSERT INTO ezdevaj SELECT (z.n-1)*12+k.n, CAST(z.n AS TEXT), CAST(k.n AS TEXT),
 'Marriage: woman ' || z.en || ', man ' || k.en FROM m z, m k ORDER BY 1;

-- Chinese: the 12 animals; img names the picture chini_menu/<img>.png.
CREATE TABLE chini (id INTEGER PRIMARY KEY, subject TEXT, matn TEXT, img TEXT);
INSERT INTO chini VALUES (1,'Rat',NULL,'rat'),(2,'Ox',NULL,'ox'),(3,'Tiger',NULL,'tiger'),
 (4,'Rabbit',NULL,'rabbit'),(5,'Dragon',NULL,'dragon'),(6,'Snake',NULL,'snake'),
 (7,'Horse',NULL,'horse'),(8,'Goat',NULL,'goat'),(9,'Monkey',NULL,'monkey'),
 (10,'Rooster',NULL,'rooster'),(11,'Dog',NULL,'dog'),(12,'Pig',NULL,'pig');
UPDATE chini SET matn = 'Chinese horoscope: year of the ' || subject;

-- Indian: tile k (0-based) reads rows 2k (jens 1) and 2k+1 (jens 2).
CREATE TABLE hendi (id INTEGER PRIMARY KEY, subject TEXT, matn TEXT);
INSERT INTO hendi SELECT (m.n-1)*2+x.j, 'Born in ' || m.en || ' - ' || x.en,
 'Indian astrology: born in ' || m.en || ', jens ' || x.j || ' (' || x.en || ')'
 FROM m, sex x ORDER BY 1;

-- Egyptian: 12 rows in tile order (month 1 .. 12).
CREATE TABLE mesri (id INTEGER PRIMARY KEY, subject TEXT, matn TEXT, img TEXT);
INSERT INTO mesri SELECT n, 'Born in ' || en, 'Egyptian astrology: born in ' || en, lat FROM m;
COMMIT;
