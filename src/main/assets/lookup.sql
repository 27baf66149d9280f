-- Lookup tables of the search and refine pickers, run once by DataBaseHelper.onCreate.
-- Religion codes are the religion names: rel_caste.religion holds them, CasteFragment queries
-- rel_caste with the selected religion codes and shows rel_caste.religion as the group header.
-- cities.country holds the country name (StateFragment is given the selected country names).
-- A country without states has state "-" (left out of the state picker).

CREATE TABLE MaritalStatus (name TEXT NOT NULL, code TEXT NOT NULL PRIMARY KEY);
INSERT INTO MaritalStatus (name, code) VALUES ('Never Married', 'NM');
INSERT INTO MaritalStatus (name, code) VALUES ('Divorced', 'D');
INSERT INTO MaritalStatus (name, code) VALUES ('Widowed', 'W');
INSERT INTO MaritalStatus (name, code) VALUES ('Separated', 'S');
INSERT INTO MaritalStatus (name, code) VALUES ('Annulled', 'A');

CREATE TABLE MotherTonuge (name TEXT NOT NULL, code TEXT NOT NULL PRIMARY KEY);
INSERT INTO MotherTonuge (name, code) VALUES ('Hindi', 'HI');
INSERT INTO MotherTonuge (name, code) VALUES ('English', 'EN');
INSERT INTO MotherTonuge (name, code) VALUES ('Tamil', 'TA');
INSERT INTO MotherTonuge (name, code) VALUES ('Telugu', 'TE');
INSERT INTO MotherTonuge (name, code) VALUES ('Marathi', 'MR');
INSERT INTO MotherTonuge (name, code) VALUES ('Gujarati', 'GU');

CREATE TABLE Religion (name TEXT NOT NULL, code TEXT NOT NULL PRIMARY KEY);
INSERT INTO Religion (name, code) VALUES ('Hindu', 'Hindu');
INSERT INTO Religion (name, code) VALUES ('Muslim', 'Muslim');
INSERT INTO Religion (name, code) VALUES ('Christian', 'Christian');
INSERT INTO Religion (name, code) VALUES ('Sikh', 'Sikh');
INSERT INTO Religion (name, code) VALUES ('Jain', 'Jain');

-- A religion without castes has one row whose caste is the religion itself.
CREATE TABLE rel_caste (caste TEXT NOT NULL, code TEXT NOT NULL PRIMARY KEY, religion TEXT NOT NULL, displaycaste_string TEXT NOT NULL);
INSERT INTO rel_caste (caste, code, religion, displaycaste_string) VALUES ('Brahmin', 'Hindu:Brahmin', 'Hindu', 'Hindu:Brahmin');
INSERT INTO rel_caste (caste, code, religion, displaycaste_string) VALUES ('Kshatriya', 'Hindu:Kshatriya', 'Hindu', 'Hindu:Kshatriya');
INSERT INTO rel_caste (caste, code, religion, displaycaste_string) VALUES ('Maratha', 'Hindu:Maratha', 'Hindu', 'Hindu:Maratha');
INSERT INTO rel_caste (caste, code, religion, displaycaste_string) VALUES ('Vaishya', 'Hindu:Vaishya', 'Hindu', 'Hindu:Vaishya');
INSERT INTO rel_caste (caste, code, religion, displaycaste_string) VALUES ('Shia', 'Muslim:Shia', 'Muslim', 'Muslim:Shia');
INSERT INTO rel_caste (caste, code, religion, displaycaste_string) VALUES ('Sunni', 'Muslim:Sunni', 'Muslim', 'Muslim:Sunni');
INSERT INTO rel_caste (caste, code, religion, displaycaste_string) VALUES ('Christian', 'Christian', 'Christian', 'Christian');
INSERT INTO rel_caste (caste, code, religion, displaycaste_string) VALUES ('Sikh', 'Sikh', 'Sikh', 'Sikh');
INSERT INTO rel_caste (caste, code, religion, displaycaste_string) VALUES ('Jain', 'Jain', 'Jain', 'Jain');

CREATE TABLE Countries (name TEXT NOT NULL, code TEXT NOT NULL PRIMARY KEY);
INSERT INTO Countries (name, code) VALUES ('India', 'IN');
INSERT INTO Countries (name, code) VALUES ('USA', 'US');
INSERT INTO Countries (name, code) VALUES ('UAE', 'AE');
INSERT INTO Countries (name, code) VALUES ('United Kingdom', 'GB');
INSERT INTO Countries (name, code) VALUES ('Singapore', 'SG');
INSERT INTO Countries (name, code) VALUES ('Canada', 'CA');

CREATE TABLE cities (country TEXT NOT NULL, state TEXT NOT NULL, district TEXT NOT NULL);
INSERT INTO cities (country, state, district) VALUES ('India', 'Maharashtra', 'Mumbai');
INSERT INTO cities (country, state, district) VALUES ('India', 'Maharashtra', 'Pune');
INSERT INTO cities (country, state, district) VALUES ('India', 'Karnataka', 'Bangalore');
INSERT INTO cities (country, state, district) VALUES ('India', 'Karnataka', 'Mysore');
INSERT INTO cities (country, state, district) VALUES ('India', 'Delhi', 'New Delhi');
INSERT INTO cities (country, state, district) VALUES ('India', 'Gujarat', 'Ahmedabad');
INSERT INTO cities (country, state, district) VALUES ('India', 'Gujarat', 'Surat');
INSERT INTO cities (country, state, district) VALUES ('USA', 'California', 'Los Angeles');
INSERT INTO cities (country, state, district) VALUES ('USA', 'California', 'San Francisco');
INSERT INTO cities (country, state, district) VALUES ('USA', 'New York', 'New York City');
INSERT INTO cities (country, state, district) VALUES ('USA', 'New York', 'Buffalo');
INSERT INTO cities (country, state, district) VALUES ('USA', 'Texas', 'Houston');
INSERT INTO cities (country, state, district) VALUES ('USA', 'Texas', 'Dallas');
INSERT INTO cities (country, state, district) VALUES ('UAE', '-', 'Dubai');
INSERT INTO cities (country, state, district) VALUES ('UAE', '-', 'Abu Dhabi');
INSERT INTO cities (country, state, district) VALUES ('United Kingdom', '-', 'London');
INSERT INTO cities (country, state, district) VALUES ('Singapore', '-', 'Singapore');
INSERT INTO cities (country, state, district) VALUES ('Canada', '-', 'Toronto');

CREATE TABLE Horoscope_Countries (country_name TEXT NOT NULL);
INSERT INTO Horoscope_Countries (country_name) VALUES ('India');
INSERT INTO Horoscope_Countries (country_name) VALUES ('USA');
INSERT INTO Horoscope_Countries (country_name) VALUES ('UAE');
INSERT INTO Horoscope_Countries (country_name) VALUES ('United Kingdom');
INSERT INTO Horoscope_Countries (country_name) VALUES ('Singapore');
INSERT INTO Horoscope_Countries (country_name) VALUES ('Canada');
