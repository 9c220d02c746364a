// Stands in for the bank's CooperAPI/Personas REST web API (routes Login/... and CooperNET/...),
// which the app calls but which can't be had. Dependency-free Node.js, loopback only.
// Usage: node stubs/cooperapi/server.js [port]   (no port or 0: a free one). Prints "listening <port>".
// Starting data: data.json beside this file. One-time codes go to stdout as "OTP <cedula> <code>".
'use strict';
const http = require('http');
const zlib = require('zlib');
const crypto = require('crypto');
const fs = require('fs');
const path = require('path');

const BASE = '/cooperapi/personas/'; // compared in lower case, as the bank's server does
const state = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const sessions = new Map();   // AuthorizationJWT token -> { userName, deviceId, lastSeen }
const onboarding = new Map(); // client cedula -> { otp, serial, deviceId, issuedAt }

// ---- The app's cipher (crypto.java): AES/CBC/PKCS7, masked IV, URL-safe base64 ----
const KEY = Buffer.from('YOUR-16-BYTE-KEY', 'utf8'); // crypto._process_globals

function appEncrypt(text) {
  if (text == null || String(text).trim() === '' || text === 'null') return '';
  const iv = Buffer.from(Array.from({ length: 16 }, () => 1 + crypto.randomInt(124)));
  const masked = Buffer.from(iv.map((b) => b + 1)).toString('base64');
  const trimmed = masked.replace(/=+$/, '');
  const cipher = crypto.createCipheriv('aes-128-cbc', KEY, iv);
  const data = Buffer.concat([cipher.update(String(text), 'utf8'), cipher.final()]).toString('base64');
  const marker = String.fromCharCode(65 + crypto.randomInt(25)); // A..Y: no expiry prefix
  const out = (masked.length - trimmed.length) + trimmed + marker + data;
  return out.replace(/\+/g, '-').replace(/\//g, '_').replace(/=/g, '*');
}

// Returns '' for an empty value and null for one that does not decrypt.
function appDecrypt(token) {
  if (typeof token !== 'string' || token.trim() === '' || token === 'null') return '';
  try {
    const s = token.replace(/-/g, '+').replace(/_/g, '/').replace(/[*?]/g, '=');
    const ivLength = 24 - Number(s[0]);
    const iv = Buffer.from(s.substr(1, ivLength).padEnd(24, '='), 'base64').map((b) => b - 1);
    const rest = s.slice(1 + ivLength);
    const decipher = crypto.createDecipheriv('aes-128-cbc', KEY, iv);
    const text = Buffer.concat([decipher.update(Buffer.from(rest.slice(1), 'base64')), decipher.final()]).toString('utf8');
    return rest[0] === 't' ? text.slice(15) : text; // 't': ddMMyyHHmmss + 3-digit validity first
  } catch (e) {
    return null;
  }
}

// ---- Errors the way webapirequest._jobdone reads them: a one-key JSON object ----
class ApiError extends Error {
  constructor(status, message) { super(message); this.status = status; }
}
function fail(status, message) { throw new ApiError(status, message); }

function send(res, status, body, type) {
  res.writeHead(status, { 'Content-Type': type, 'Content-Length': body.length });
  res.end(body);
}
function sendJson(res, status, value) {
  send(res, status, Buffer.from(JSON.stringify(value), 'utf8'), 'application/json; charset=utf-8');
}

// ---- Sessions: a login issues a random token, CooperNET routes check the header ----
function newSession(userName, deviceId) { // called by the Authenticate routes
  const token = crypto.randomBytes(32).toString('base64url');
  sessions.set(token, { userName, deviceId, lastSeen: Date.now() });
  return token;
}

function requireSession(req) {
  const token = req.headers.authorizationjwt;
  const session = token && sessions.get(token);
  if (session && Date.now() - session.lastSeen > state.settings.sessionTimeoutSeconds * 1000) {
    sessions.delete(token);
  } else if (session) {
    session.lastSeen = Date.now();
    return session;
  }
  fail(401, 'No tiene autorización de acceso'); // with 401 this makes the app close its session
}

// ---- Avatar images: one solid-colour PNG per avatar, made at start-up ----
const CRC_TABLE = Array.from({ length: 256 }, (_, n) => {
  for (let k = 0; k < 8; k++) n = n & 1 ? 0xedb88320 ^ (n >>> 1) : n >>> 1;
  return n >>> 0;
});
function crc32(buf) {
  let c = 0xffffffff;
  for (const b of buf) c = CRC_TABLE[(c ^ b) & 0xff] ^ (c >>> 8);
  return (c ^ 0xffffffff) >>> 0;
}
function pngChunk(type, data) {
  const body = Buffer.concat([Buffer.from(type, 'ascii'), data]);
  const out = Buffer.alloc(body.length + 8);
  out.writeUInt32BE(data.length, 0);
  body.copy(out, 4);
  out.writeUInt32BE(crc32(body), body.length + 4);
  return out;
}
function solidPng(size, hex) {
  const rgb = [1, 3, 5].map((i) => parseInt(hex.slice(i, i + 2), 16));
  const row = Buffer.alloc(1 + size * 3); // filter byte 0, then RGB pixels
  for (let x = 0; x < size; x++) row.set(rgb, 1 + x * 3);
  const header = Buffer.alloc(13);
  header.writeUInt32BE(size, 0);
  header.writeUInt32BE(size, 4);
  header.set([8, 2, 0, 0, 0], 8); // 8-bit RGB
  return Buffer.concat([Buffer.from('89504e470d0a1a0a', 'hex'), pngChunk('IHDR', header),
    pngChunk('IDAT', zlib.deflateSync(Buffer.concat(Array(size).fill(row)))), pngChunk('IEND', Buffer.alloc(0))]);
}
const avatarImages = new Map(state.avatars.map((a) => [String(a.id), solidPng(96, a.color)]));

// ---- Helpers over the data ----
function findClient(id) {
  return state.clients.find((c) => c.cedula === id || c.ruc === id);
}
function decryptedField(body, name) {
  const value = appDecrypt(body[name]);
  if (value === null) fail(400, `El dato ${name} no se puede leer`);
  return value;
}

// ---- Routes (relative to the base URL .../CooperAPI/Personas/) ----
function avatars(req) {
  const origin = `http://${req.headers.host}`;
  return state.avatars.map((a) => ({ Documento: `${origin}/img/Avatar.ashx?id=${a.id}`, MensajeEnvio: a.link }));
}

function validateCedulaRuc(req) {
  const id = decryptedField(req.body, 'Cedula');
  const deviceId = decryptedField(req.body, 'DeviceId');
  if (!/^(\d{10}|\d{13})$/.test(id)) fail(400, 'Ingrese una cédula (10 dígitos) o un RUC (13 dígitos) válido');
  const client = findClient(id);
  if (!client) fail(404, 'La cédula o RUC ingresado no corresponde a un socio de la cooperativa');
  const user = state.users.find((u) => u.cedula === client.cedula);
  const otp = String(crypto.randomInt(1000000)).padStart(6, '0');
  const serial = crypto.randomBytes(8).toString('hex').toUpperCase();
  onboarding.set(client.cedula, { otp, serial, deviceId, issuedAt: Date.now() });
  console.log(`OTP ${id} ${otp}`); // the "SMS / email" that reaches the user
  return {
    Otp: appEncrypt(otp),
    Timeout: state.settings.otpTimeoutSeconds,
    MaxRetries: state.settings.otpMaxRetries,
    Email: client.email,
    Telefono: client.telefono,
    Serial: serial,
    FullUserName: `${client.nombres} ${client.apellidos}`,
    EsNuevoUsuario: !user,
    UserName: user ? user.userName : '',
  };
}

// ---- Onboarding after the cédula: credentials, then the user and/or this device are stored ----
function onboardingOfDevice(deviceId) { // the latest Login/ValidateCedulaRuc made from this device
  let found = null;
  for (const [cedula, o] of onboarding) {
    if (o.deviceId === deviceId && (!found || o.issuedAt >= found.issuedAt)) found = Object.assign({ cedula }, o);
  }
  if (!found) fail(400, 'Valide primero su cédula en este dispositivo');
  return found;
}
function checkNewCredentials(userName, password) {
  if (!/^[A-Za-z][A-Za-z0-9._]{3,19}$/.test(userName)) fail(400, 'El usuario debe tener de 4 a 20 letras o números y empezar con una letra');
  if (state.users.some((u) => u.userName.toLowerCase() === userName.toLowerCase())) fail(409, 'El usuario ya existe, elija otro');
  if (password.length < 8 || !/[A-Za-z]/.test(password) || !/\d/.test(password)) fail(400, 'La contraseña debe tener al menos 8 caracteres, con letras y números');
}
function storeDevice(deviceId, userName, description, fingerPrint, dotMatrix, faceId) {
  if (!/^(\d\d){4,}$/.test(dotMatrix)) fail(400, 'El patrón de seguridad no es válido');
  state.devices = state.devices.filter((d) => d.deviceId !== deviceId);
  state.devices.push({ deviceId, userName, description, fingerPrint, dotMatrix, faceId });
  console.log(`DEVICE ${deviceId} ${userName} ${dotMatrix}`);
}

function validateNewUserPassword(req) {
  const o = onboardingOfDevice(decryptedField(req.body, 'DeviceId'));
  if (state.users.some((u) => u.cedula === o.cedula)) fail(400, 'El socio ya tiene un usuario registrado');
  checkNewCredentials(decryptedField(req.body, 'UserName'), decryptedField(req.body, 'Password'));
  return '';
}

function validateUserPassword(req) {
  const userName = decryptedField(req.body, 'UserName');
  const client = findClient(decryptedField(req.body, 'Cedula')); // a RUC names its client's cédula
  const cedula = client && client.cedula;
  const user = state.users.find((u) => u.userName === userName);
  if (!user || user.password !== decryptedField(req.body, 'Password') || user.cedula !== cedula) fail(400, 'Usuario o contraseña incorrectos');
  if (user.estado !== 'ACTIVO') fail(403, 'El usuario está bloqueado, solicite su desbloqueo');
  const o = onboarding.get(cedula);
  if (!o || o.deviceId !== decryptedField(req.body, 'DeviceId')) fail(400, 'Valide primero su cédula en este dispositivo');
  o.verifiedUser = user.userName; // lets Login/RegisterMobileDevice add this device to the user
  return '';
}

function createUserAndRegisterDevice(req) {
  const field = (name) => decryptedField(req.body, name);
  const cedula = field('Cedula');
  const deviceId = field('DeviceId');
  const o = onboarding.get(cedula);
  if (!o || o.deviceId !== deviceId || o.serial !== field('FingerPrint')) fail(400, 'Valide nuevamente su cédula en este dispositivo');
  if (state.users.some((u) => u.cedula === cedula)) fail(400, 'El socio ya tiene un usuario registrado');
  const userName = field('UserName');
  checkNewCredentials(userName, field('Password'));
  storeDevice(deviceId, userName, field('DeviceDescription'), o.serial, field('DotMatrix'), req.body.FaceId || '');
  state.users.push({ userName, password: field('Password'), cedula, estado: 'ACTIVO' });
  onboarding.delete(cedula);
  console.log(`USER ${userName} ${cedula}`);
  return `Usuario ${userName} registrado correctamente`;
}

function registerMobileDevice(req) { // plain fields: the app sends them unencrypted
  const b = req.body;
  const user = state.users.find((u) => u.userName === b.UserName);
  const o = user && onboarding.get(user.cedula);
  if (!o || o.verifiedUser !== user.userName || o.deviceId !== b.DeviceId || o.serial !== b.FingerPrint) {
    fail(400, 'Valide nuevamente su cédula y su usuario en este dispositivo');
  }
  storeDevice(b.DeviceId, user.userName, b.DeviceDescription || '', o.serial, String(b.DotMatrix || ''), b.FaceId || '');
  onboarding.delete(user.cedula);
  return 'Dispositivo registrado correctamente';
}

function disconnect(req) {
  const token = req.headers.authorizationjwt;
  return token && sessions.delete(token) ? 'Sesión finalizada' : 'No había una sesión abierta';
}

// ---- Accounts, loans, investments, transfers and beneficiaries of the logged-in client ----
let lastTrx = 1000; // numbers of movements and transfer receipts
const pendingTransfers = new Map(); // AuthorizationJWT token -> the last transfer validated with a one-time code
const transfersDone = []; // { cedula, kind: 'INT' | 'EXT', valor, fecha, ... } for the daily limits

function pad2(n) { return String(n).padStart(2, '0'); }
function isoDay(d) { return `${d.getFullYear()}-${pad2(d.getMonth() + 1)}-${pad2(d.getDate())}`; }
function isoTime(d) { return `${pad2(d.getHours())}:${pad2(d.getMinutes())}:${pad2(d.getSeconds())}`; }
function money(n) { return Math.round(n * 100) / 100; }
function fullName(c) { return `${c.nombres} ${c.apellidos}`.toUpperCase(); }

// Seed movements may give "hace" (days before the stand-in starts) instead of "fecha"; each gets a trx number.
for (const account of state.savingsAccounts) {
  for (const m of account.movimientos) {
    if (m.hace !== undefined) m.fecha = isoDay(new Date(Date.now() - m.hace * 86400000));
    m.hora = m.hora || '09:30:00';
    m.trx = m.trx || String(++lastTrx);
  }
}

function clientOf(req) {
  const user = state.users.find((u) => u.userName === req.session.userName);
  const client = user && findClient(user.cedula);
  if (!client) fail(401, 'No tiene autorización de acceso');
  return client;
}
function ownAccounts(req, transactionalOnly) {
  const cedula = clientOf(req).cedula;
  return state.savingsAccounts.filter((a) => a.cedula === cedula && (!transactionalOnly || a.transaccional !== false));
}
function available(a) { return money(a.saldo - (a.bloqueado || 0)); }
function accountDto(a) {
  return { nro_cuenta: a.numero, cuenta: a.tipo, descripcion: `${a.tipo} - ${a.numero}`,
    nombres_cliente: fullName(findClient(a.cedula)), saldo_disponible: available(a), saldo_contable: a.saldo };
}
function record(account, valor, concepto, causa) {
  const now = new Date();
  account.saldo = money(account.saldo + valor);
  account.movimientos.push({ fecha: isoDay(now), hora: isoTime(now), descripcion: concepto, causa, valor,
    oficina: 'BANCA EN LINEA', trx: String(++lastTrx) });
}

function accountMovements(req) {
  const { Nro_Cuenta: numero, Fecha_Ini: from, Fecha_Fin: to } = req.query;
  const account = ownAccounts(req).find((a) => a.numero === numero);
  if (!account) fail(404, 'La cuenta no pertenece al cliente');
  if (!/^\d{4}-\d{2}-\d{2}$/.test(from || '') || !/^\d{4}-\d{2}-\d{2}$/.test(to || '')) fail(400, 'Ingrese las fechas como año-mes-día');
  if (from > to) fail(400, 'La fecha inicial no puede ser posterior a la fecha final');
  const sorted = [...account.movimientos].sort((x, y) => `${x.fecha}${x.hora}`.localeCompare(`${y.fecha}${y.hora}`));
  let after = account.saldo; // balance after each movement, walking back from the current one
  const withBalance = sorted.reverse().map((m) => { const row = { m, saldo: after }; after = money(after - m.valor); return row; });
  return withBalance.reverse().filter(({ m }) => m.fecha >= from && m.fecha <= to).map(({ m, saldo }) => ({
    nro_cuenta: account.numero, trx: m.trx, fecha: `${m.fecha}T00:00:00`, hora: `${m.fecha}T${m.hora}`,
    tipo_trx: m.valor < 0 ? 'DEBITO' : 'CREDITO', id_tipo_trx: m.valor < 0 ? 2 : 1, signo: m.valor < 0 ? '-' : '+',
    concepto: m.descripcion, causa: m.causa || '', oficina: m.oficina || 'MATRIZ', id_oficina: 1,
    valor: Math.abs(m.valor), saldo, disponible: money(saldo - (account.bloqueado || 0)), ip: '' }));
}

function anyAccount(req) { // a beneficiary's account: any client's, found by number
  const a = state.savingsAccounts.find((x) => x.numero === req.params.numero);
  return a ? { nro_cuenta: a.numero, cuenta: a.tipo, descripcion: `${a.tipo} - ${a.numero}`, nombres_cliente: fullName(findClient(a.cedula)) } : null;
}

function credits(req) {
  const cedula = clientOf(req).cedula;
  return state.credits.filter((c) => c.cedula === cedula).map((c) => ({ nro_operacion: c.numero,
    descripcion: c.descripcion || 'CREDITO', monto: c.monto, saldo_capital: c.saldo, fecha_vencimiento: `${c.vencimiento || c.proximoPago}T00:00:00` }));
}

function investments(req) {
  const client = clientOf(req);
  return state.investments.filter((i) => i.cedula === client.cedula).map((i) => {
    const start = new Date(`${i.inicio}T00:00:00`);
    const end = new Date(start.getTime() + i.plazo * 86400000);
    const progress = Math.min(1, Math.max(0, (Date.now() - start) / (end - start)));
    const interest = money(i.monto * i.tasa / 100 * i.plazo / 360);
    return { id_cliente: i.id, nombres_cliente: fullName(client), nro_inversion: i.numero,
      nro_inversion_msk: `****${i.numero.slice(-4)}`, tipo_inversion: i.tipo, dias_plazo: i.plazo, renovaciones: i.renovaciones || 0,
      id_estado: progress < 1 ? 'V' : 'C', estado: progress < 1 ? 'VIGENTE' : 'VENCIDA', forma_pago: i.formaPago || 'AL VENCIMIENTO',
      color: progress < 1 ? '#43A047' : '#808080', fecha_inicio: `${i.inicio}T00:00:00`, fecha_vencimiento: `${isoDay(end)}T00:00:00`,
      monto_total: i.monto, monto_pagado: 0, monto_bloqueado: 0, tasa_interes: i.tasa, interes_ganado: money(interest * progress),
      interes_pagado: 0, interes_retenido: 0, interes_estimado: interest, avance: Math.round(progress * 100) };
  });
}

function clientData(req) {
  const c = clientOf(req);
  return { nro_identificacion: c.cedula, nombres_cliente: fullName(c), direccion: c.direccion || '', telefono_movil: c.telefono, email: c.email };
}

// ---- Transfers: limits, a one-time code per validated transfer, then the money moves ----
function checkTransfer(req, kind, numero, valorText) {
  const origin = ownAccounts(req, true).find((a) => a.numero === numero);
  if (!origin) fail(400, 'La cuenta de origen no pertenece al cliente');
  const valor = money(Number(valorText));
  if (!(valor > 0)) fail(400, 'El valor a transferir debe ser mayor a cero');
  if (valor + (kind === 'EXT' ? state.settings.comisionSpi : 0) > available(origin)) fail(400, 'Fondos insuficientes en la cuenta de origen');
  const limit = kind === 'INT' ? state.settings.limiteDiarioInternas : state.settings.limiteDiarioExternas;
  const today = isoDay(new Date());
  const used = transfersDone.filter((t) => t.cedula === origin.cedula && t.kind === kind && t.fecha === today).reduce((s, t) => s + t.valor, 0);
  if (used + valor > limit) {
    fail(400, `El valor supera el límite diario de transferencias ${kind === 'INT' ? 'internas' : 'interbancarias'} de USD ${limit.toFixed(2)} (disponible hoy USD ${(limit - used).toFixed(2)})`);
  }
  return { origin, valor };
}
// The code that confirms a transaction: a one-time code sent to the client, or for a client with a token
// (data.json "token": its secret) 'token', and the user reads the code the token shows now.
function confirmationCode(client) {
  if (client.token) {
    console.log(`TOKEN ${client.cedula} ${tokenCode(client, 0)}`); // what the token shows the user
    return 'token';
  }
  const otp = String(crypto.randomInt(1000000)).padStart(6, '0');
  console.log(`OTP ${client.cedula} ${otp}`); // the "SMS / email" that reaches the user
  return otp;
}
function tokenCode(client, stepsBack) { // a new code every 30 seconds
  const mac = crypto.createHmac('sha1', client.token).update(String(Math.floor(Date.now() / 30000) - stepsBack)).digest();
  return String(mac.readUInt32BE(0) % 1000000).padStart(6, '0');
}
function validateToken(req) { // the code just typed may be the one the token showed before the last change
  const code = req.query.token;
  const client = clientOf(req);
  if (!client.token || (code !== tokenCode(client, 0) && code !== tokenCode(client, 1))) fail(400, 'El código del token no es válido');
  return true;
}
function limits(kind) { return (req) => { checkTransfer(req, kind, req.query.cta_origen, req.query.valor_trx); return true; }; }

function bankNamed(name) { // pagotc sends "TARJETA CRÉDITO - <bank>"
  const bank = state.banks.find((b) => b.nombre === String(name || '').replace(/^TARJETA CRÉDITO - /, ''));
  if (!bank) fail(404, 'La entidad financiera de destino no participa en el SPI');
  return bank;
}
function validateTransfer(kind) {
  return (req) => {
    const q = req.query;
    const { origin, valor } = checkTransfer(req, kind, q.Cta_Retiro, q.Valor);
    if (kind === 'INT') {
      const destination = state.savingsAccounts.find((a) => a.numero === q.Cta_Deposito);
      if (!destination) fail(404, 'La cuenta de destino no existe');
      if (destination === origin) fail(400, 'La cuenta de destino debe ser distinta de la cuenta de origen');
    } else {
      bankNamed(q.Banco_Destino);
      if (!/^\d{5,20}$/.test(q.Cta_Deposito || '')) fail(400, 'El número de cuenta de destino no es válido');
    }
    const client = clientOf(req);
    const otp = confirmationCode(client);
    pendingTransfers.set(req.headers.authorizationjwt, { kind, retiro: origin.numero, deposito: q.Cta_Deposito, valor, otp, issuedAt: Date.now() });
    return { otp, timeout: state.settings.otpTimeoutSeconds, maxretries: state.settings.otpMaxRetries,
      telefono: client.telefono.replace(/^(\d{3})\d+(\d{3})$/, '$1****$2'), email: client.email, fullusername: fullName(client) };
  };
}
// The transfer must be the one last validated in this session, within the code's validity.
function takeValidatedTransfer(req, kind) {
  const q = req.query;
  const p = pendingTransfers.get(req.headers.authorizationjwt);
  if (!p || p.kind !== kind || p.retiro !== q.Cta_Retiro || p.deposito !== q.Cta_Deposito || p.valor !== money(Number(q.Valor))) {
    fail(400, 'La transferencia no fue validada con un código de seguridad');
  }
  pendingTransfers.delete(req.headers.authorizationjwt);
  if (Date.now() - p.issuedAt > state.settings.otpTimeoutSeconds * 1000) fail(400, 'El código de seguridad expiró, inicie la transferencia nuevamente');
  return checkTransfer(req, kind, p.retiro, String(p.valor));
}
function transferInternal(req) {
  const q = req.query;
  const { origin, valor } = takeValidatedTransfer(req, 'INT');
  const destination = state.savingsAccounts.find((a) => a.numero === q.Cta_Deposito);
  record(origin, -valor, `TRANSFERENCIA A ${fullName(findClient(destination.cedula))}`, q.Motivo || '');
  record(destination, valor, `TRANSFERENCIA DE ${fullName(findClient(origin.cedula))}`, q.Motivo || '');
  transfersDone.push({ cedula: origin.cedula, kind: 'INT', valor, fecha: isoDay(new Date()), deposito: destination.numero });
  return { ssn: lastTrx };
}
function transferSpi(req) {
  const q = req.query;
  const { origin, valor } = takeValidatedTransfer(req, 'EXT');
  const bank = bankNamed(q.Banco_Destino);
  record(origin, -valor, `TRANSFERENCIA SPI ${bank.nombre} ${q.Cta_Deposito}`, q.Motivo || '');
  record(origin, -state.settings.comisionSpi, 'COMISION TRANSFERENCIA SPI', '');
  transfersDone.push({ cedula: origin.cedula, kind: 'EXT', valor, fecha: isoDay(new Date()), banco: bank.codigo,
    deposito: q.Cta_Deposito, tipo: q.Tipo_CtaDeposito, titular: q.Titular_Destino });
  return { sec: lastTrx };
}

// ---- Beneficiaries (own bank: INT; other banks through SPI: EXT, cards with tipoProducto TC) ----
function beneficiaryDto(b) {
  return { id_cliente_cuenta_transferencia: b.id, id_banco: b.idBanco || '', banco: b.banco || '', tipo_producto_bancario: b.tipoProducto,
    cuenta_banco: b.cuenta, titular: b.titular, descripcion: b.descripcion, email: b.email || '', telefono_movil: b.telefono || '',
    cedula: b.identificacion, tipo_identificacion: b.tipoIdentificacion, vigente: b.vigente };
}
function beneficiaries(kind) {
  return (req) => {
    const cedula = clientOf(req).cedula;
    const cards = req.query.tipo_producto_bancario === 'TC';
    return state.beneficiaries.filter((b) => b.cedula === cedula && b.tipo === kind && (kind === 'INT' || (b.tipoProducto === 'TC') === cards)
      && (req.query.solo_vigentes !== 'true' || b.vigente)).map(beneficiaryDto);
  };
}
function saveBeneficiary(req, kind, fields) {
  const cedula = clientOf(req).cedula;
  const id = Number(req.query.id_cta_transferencia);
  let b = id ? state.beneficiaries.find((x) => x.id === id && x.cedula === cedula && x.tipo === kind) : null;
  if (id && !b) fail(404, 'El beneficiario no existe');
  const same = state.beneficiaries.find((x) => x.cedula === cedula && x.tipo === kind && x !== b
    && x.cuenta === fields.cuenta && (x.idBanco || '') === (fields.idBanco || ''));
  if (same) fail(409, 'La cuenta ya está registrada como beneficiario');
  if (!b) {
    b = { id: state.beneficiaries.reduce((n, x) => Math.max(n, x.id), 0) + 1, cedula, tipo: kind };
    state.beneficiaries.push(b);
  }
  Object.assign(b, fields, { email: req.query.email || '', telefono: req.query.telefono_movil || '', vigente: req.query.vigente !== 'false' });
  return b.id;
}
function saveInternalBeneficiary(req) {
  const q = req.query;
  const account = state.savingsAccounts.find((a) => a.numero === q.cta_banco);
  if (!account) fail(404, 'La cuenta no existe o no se encuentra activa');
  if (account.cedula === clientOf(req).cedula) fail(400, 'Sus propias cuentas no se registran como beneficiarios');
  const owner = findClient(account.cedula);
  return saveBeneficiary(req, 'INT', { cuenta: account.numero, tipoProducto: 'AH', titular: fullName(owner),
    tipoIdentificacion: 'C', identificacion: owner.cedula, descripcion: q.descripcion || `AH - ${fullName(owner)}` });
}
function saveExternalBeneficiary(req) {
  const q = req.query;
  const bank = state.banks.find((x) => x.codigo === q.id_banco);
  if (!bank) fail(404, 'La entidad financiera no participa en el SPI');
  if (!['AH', 'CC', 'TC'].includes(q.tipo_prod_bancario)) fail(400, 'Elija un tipo de cuenta válido');
  if (!/^\d{5,20}$/.test(q.cta_banco || '')) fail(400, 'El número de cuenta no es válido');
  const idLength = { C: 10, R: 13 }[q.tipo_identificacion];
  if (!q.tipo_identificacion || (idLength && !new RegExp(`^\\d{${idLength}}$`).test(q.nro_identificacion || ''))) {
    fail(400, 'El número de identificación no corresponde al tipo elegido');
  }
  const titular = String(q.titular || '').toUpperCase();
  // A card arrives with only its type (VISA ...); the list and the card form read it between the first two " - ".
  const descripcion = q.tipo_prod_bancario === 'TC' ? `${q.cta_banco} - ${q.descripcion || ''} - ${bank.nombre} - ${titular}` : q.descripcion || '';
  return saveBeneficiary(req, 'EXT', { idBanco: bank.codigo, banco: bank.nombre, tipoProducto: q.tipo_prod_bancario, cuenta: q.cta_banco,
    titular, tipoIdentificacion: q.tipo_identificacion, identificacion: q.nro_identificacion, descripcion });
}

function spiBanks(req) {
  const text = String(req.query.Buscar || '').trim().toLowerCase();
  return state.banks.filter((b) => b.nombre.toLowerCase().includes(text)).map((b) => ({ nombre_banco: b.nombre, CODIGO: b.codigo,
    CTA_BANCO: b.cuenta || '', id_institucion: Number(b.codigo), ABA_BIN: 0 }));
}

const accountRoutes = [
  ['GET', 'CooperNET/CuentasAhorros', (req) => ownAccounts(req).map(accountDto)],
  ['GET', 'CooperNET/CuentasAhorrosLiquidas', (req) => ownAccounts(req, true).map(accountDto)],
  ['GET', 'CooperNET/CuentasAhorrosSPI', (req) => ownAccounts(req, true).map(accountDto)],
  ['GET', 'CooperNET/CuentaAhorrosMovimientos', accountMovements],
  ['GET', 'CooperNET/CuentaAhorros/{numero}', anyAccount],
  ['GET', 'CooperNET/CuentasCartera', credits],
  ['GET', 'CooperNET/CuentasInversiones', investments],
  ['GET', 'CooperNET/ClienteDatos', clientData],
  ['POST', 'CooperNET/ValidarLimitesTransferenciaInt', limits('INT')],
  ['POST', 'CooperNET/ValidarLimitesTransferenciaExt', limits('EXT')],
  ['POST', 'CooperNET/ValidarTransferenciaInterna', validateTransfer('INT')],
  ['POST', 'CooperNET/ValidarTransferenciaExternaSPI', validateTransfer('EXT')],
  ['POST', 'CooperNET/ValidarTokenSyvinia', validateToken],
  ['POST', 'CooperNET/TransferenciaInterna', transferInternal],
  ['POST', 'CooperNET/TransferenciaExternaSPI', transferSpi],
  ['GET', 'CooperNET/UsuarioCuentasTransferInternas', beneficiaries('INT')],
  ['GET', 'CooperNET/UsuarioCuentasTransferExternas', beneficiaries('EXT')],
  ['POST', 'CooperNET/UsuarioAsignarCtaTransferInterna', saveInternalBeneficiary],
  ['POST', 'CooperNET/UsuarioAsignarCtaTransferExterna', saveExternalBeneficiary],
  ['GET', 'CooperNET/BancosSPI', spiBanks],
];

// ---- Service payments (Facilito), certificates and other requests, user options ----
// Uses the accounts section's clientOf, available, accountDto, record and money.
const RECHARGE_GROUP = '6cb33f47-09f7-473b-9540-f77938e6c895'; // the app's id of the recharge group
const pendingPayments = new Map(); // client cedula -> payment validated by ValidarFacilitoPago, awaiting FacilitoPago

function fmtUsd(n) { return money(n).toFixed(2); }
function clientSavingsAccount(client, numero) {
  const account = state.savingsAccounts.find((a) => a.cedula === client.cedula && a.numero === numero);
  if (!account) fail(404, `La cuenta ${numero || ''} no pertenece al socio`);
  return account;
}
function chargeAccount(account, amount, concepto, causa) {
  if (!(amount > 0)) fail(400, 'El valor debe ser mayor a cero');
  if (money(amount) > available(account)) fail(400, 'Fondos insuficientes');
  record(account, -money(amount), concepto, causa);
}

function paymentProduct(id) {
  const product = state.paymentProducts.find((p) => p.idproductopago === id);
  if (!product) fail(404, 'El servicio de pago no existe');
  return product;
}
function productoPagoDto(p) {
  const dto = { IdProductoPago: p.idproductopago, Proveedor: p.proveedor, Producto: p.producto, Vigente: true, Comision: p.comision };
  for (let i = 1; i <= 5; i++) {
    dto[`Prompt${i}`] = p.prompts[i - 1] || '';
    dto[`Descripcion${i}`] = p.hints[i - 1] || '';
    dto[`ValorConstante${i}`] = '';
    if (i > 1) dto[`TagXml${i}`] = '';
  }
  return dto;
}
function facilitoDto(p) {
  return { IdProducto: p.idproductopago, Servicio: p.categoria, Proveedor: p.proveedor, CodigoProducto: p.idproductopago, Nombre: p.producto,
    IdAuxiliar: '', TipoTrxConsulta: p.recarga ? '' : 'CONSULTA', TipoTrxPago: 'PAGO', TipoTrxReverso: 'REVERSO', TipoTrxAux: '',
    ComisionXRubro: p.comisionPorRubro ? 'S' : 'N', TipoPago: p.tipoPago, TipoControl: p.tipoControl, TituloReferencia: p.prompts[0],
    TipoDatoReferencia: p.referenciaNumerica ? 'NUM' : 'TXT', LongitudReferencia: p.longitudReferencia || 0, ConsultaAuxiliar: '',
    InfoAdd: '', UrlImagen: '', Orden: state.paymentProducts.indexOf(p) + 1, IdGrupo: p.recarga ? RECHARGE_GROUP : p.categoria };
}
function payeeDto(client, y) {
  const p = paymentProduct(y.idproductopago);
  const dto = { Id_Persona_Prod_Pago: y.id, Id_Persona: state.clients.indexOf(client) + 1, Id_Producto_Pago: p.idproductopago,
    Producto: p.producto, Es_Recarga: !!p.recarga, Titular: y.titular, Descripcion: y.descripcion, Email: y.email,
    Telefono_Movil: client.telefono, Comision: p.comision, Vigente: y.vigente, Fecha_Creacion: y.fechaCreacion };
  y.parametros.forEach((v, i) => { dto[`Parametro${i + 1}`] = v; });
  return dto;
}
function clientPayee(client, id) {
  const payee = state.payees.find((y) => y.id === Number(id) && y.cedula === client.cedula);
  if (!payee) fail(404, 'El servicio registrado no existe');
  return payee;
}
// The provider's account behind a reference (what FacilitoConsulta1/2 ask the provider).
function providerAccount(p, referencia) {
  const account = state.serviceAccounts.find((s) => s.idproductopago === p.idproductopago && s.referencia === referencia);
  if (!account) fail(404, `No existe la referencia ${referencia} en ${p.producto}`);
  return account;
}

function personaProductosPago(req) {
  const client = clientOf(req);
  const soloVigentes = req.params.soloVigentes.toLowerCase() === 'true';
  return state.payees.filter((y) => y.cedula === client.cedula && (y.vigente || !soloVigentes)).map((y) => payeeDto(client, y));
}
function personaAsignarProductoPago(req) {
  const client = clientOf(req);
  const q = req.query;
  const p = paymentProduct(q.id_producto_pago);
  const parametros = [1, 2, 3, 4, 5].map((i) => (q[`parametro${i}`] || '').trim());
  if (!parametros[0]) fail(400, `Ingrese ${p.prompts[0]}`);
  if (!p.recarga) providerAccount(p, parametros[0]);
  if (!(q.descripcion || '').trim()) fail(400, 'Ingrese una descripción del servicio');
  const id = Number(q.id_persona_prod_pago) || 0;
  if (state.payees.some((y) => y.cedula === client.cedula && y.id !== id && y.idproductopago === p.idproductopago && y.parametros[0] === parametros[0])) {
    fail(400, `El servicio ${p.producto} ${parametros[0]} ya está registrado`);
  }
  const payee = id > 0 ? clientPayee(client, id) : { id: Math.max(0, ...state.payees.map((y) => y.id)) + 1, cedula: client.cedula,
    fechaCreacion: new Date().toISOString().slice(0, 19) };
  Object.assign(payee, { idproductopago: p.idproductopago, parametros, descripcion: q.descripcion.trim(), titular: (q.titular || '').trim(),
    email: (q.email || '').trim(), vigente: q.vigente !== 'false' });
  if (id === 0) state.payees.push(payee);
  return payee.id;
}
function productoPago(req) { return productoPagoDto(paymentProduct(req.params.id)); }
function productoPagoFacilito(req) { return facilitoDto(paymentProduct(req.params.id)); }
function categoriasProductosPago() { return [...new Set(state.paymentProducts.map((p) => p.categoria))]; }
function productosPago(req) {
  const categoria = (req.query.Categoria || '').toLowerCase();
  const buscar = (req.query.Buscar || '').replace(/%/g, '').toLowerCase();
  return state.paymentProducts.filter((p) => (!categoria || p.categoria.toLowerCase() === categoria)
    && p.producto.toLowerCase().includes(buscar)).map(productoPagoDto);
}
function facilitoConsulta1(req) {
  const p = paymentProduct(req.query.id_producto_pago);
  return p.recarga ? '' : providerAccount(p, (req.query.param1 || '').trim()).titular;
}
// The payment form (dtoFormPagoFacilito); with rubros, the unpaid items owed at the provider.
function paymentForm(req, withRubros) {
  const client = clientOf(req);
  const payee = clientPayee(client, req.query.id_persona_prod_pago);
  const account = clientSavingsAccount(client, req.query.nro_cuenta_debito);
  const p = paymentProduct(payee.idproductopago);
  const form = { CuentaDebito: accountDto(account), ClienteProductoPago: payeeDto(client, payee), ProductoPago: productoPagoDto(p),
    ProductoFacilito: facilitoDto(p), ListaValores: (p.valores || []).map((v, i) => ({ IdProducto: p.idproductopago, IdCampo: i + 1, Valor: fmtUsd(v) })),
    Rubros: [], ValorPagar: 0, Comision: p.comision, NombresCliente: payee.titular || fullName(client),
    TipoPago: p.tipoPago, ComisionXRubro: p.comisionPorRubro ? 'S' : 'N', EsRecarga: !!p.recarga };
  if (withRubros && !p.recarga) {
    const debts = providerAccount(p, (req.query.param1 || payee.parametros[0]).trim());
    const unpaid = debts.rubros.filter((r) => !r.pagado);
    if (unpaid.length === 0) fail(404, `No existen valores pendientes de pago para ${debts.referencia}`);
    form.NombresCliente = debts.titular;
    form.Rubros = unpaid.map((r, i) => ({ Prioridad: i + 1, TipoSelector: p.tipoControl === 'R' ? 'R' : 'C', Periodo: r.periodo,
      FechaVencimiento: r.vence, Medidor: debts.referencia, Tipo: r.tipo, ValorPagar: r.valor, IdPago: r.idpago, PagoParcial: false,
      Acciones: false, Xml: '' }));
    form.ValorPagar = money(unpaid.reduce((sum, r) => sum + r.valor, 0));
  }
  return form;
}
function datosFormularioPagoFacilito(req) { return paymentForm(req, false); }
function facilitoConsulta2(req) { return paymentForm(req, true); }
// What a payment request (the form sent back as the body) pays: amount, commission, rubros.
function paymentOf(req) {
  const client = clientOf(req);
  const account = clientSavingsAccount(client, req.query.nro_cuenta_debito);
  const form = req.body || {};
  const payee = clientPayee(client, form.ClienteProductoPago && form.ClienteProductoPago.Id_Persona_Prod_Pago);
  const p = paymentProduct(payee.idproductopago);
  const valor = money(Number(req.query.pago_valor));
  const comision = money(Number(req.query.pago_comision));
  let idpagos = [];
  if (p.recarga) {
    if (p.valores && !p.valores.some((v) => money(v) === valor)) fail(400, 'El valor de recarga no está permitido');
    if (comision !== money(p.comision)) fail(400, 'La comisión no corresponde al servicio');
  } else {
    const debts = providerAccount(p, payee.parametros[0]);
    idpagos = (form.Rubros || []).filter((r) => r.Pagar === true).map((r) => r.IdPago);
    const rubros = debts.rubros.filter((r) => idpagos.includes(r.idpago) && !r.pagado);
    if (rubros.length === 0 || rubros.length !== idpagos.length) fail(400, 'Elija los valores pendientes a pagar');
    if (money(rubros.reduce((sum, r) => sum + r.valor, 0)) !== valor) fail(400, 'El valor no corresponde a los rubros elegidos');
    if (comision !== money(p.comisionPorRubro ? p.comision * rubros.length : p.comision)) fail(400, 'La comisión no corresponde al servicio');
  }
  if (!(valor > 0)) fail(400, 'El valor debe ser mayor a cero');
  if (money(valor + comision) > available(account)) fail(400, 'Fondos insuficientes');
  return { client, account, payee, product: p, valor, comision, idpagos };
}
function validarFacilitoPago(req) {
  const pay = paymentOf(req);
  const otp = confirmationCode(pay.client);
  pendingPayments.set(pay.client.cedula, { otp, issuedAt: Date.now(), account: pay.account.numero, payee: pay.payee.id,
    valor: pay.valor, comision: pay.comision, idpagos: pay.idpagos.join(',') });
  return { Otp: otp, Timeout: state.settings.otpTimeoutSeconds, MaxRetries: state.settings.otpMaxRetries, Telefono: pay.client.telefono,
    Email: pay.client.email, Serial: '', UserName: req.session.userName, FullUserName: fullName(pay.client),
    EsNuevoUsuario: false };
}
// Executes the payment validated (and confirmed with its code on the phone) by ValidarFacilitoPago.
function facilitoPago(req) {
  const pay = paymentOf(req);
  const pending = pendingPayments.get(pay.client.cedula);
  if (!pending || Date.now() - pending.issuedAt > state.settings.otpTimeoutSeconds * 1000 || pending.account !== pay.account.numero
    || pending.payee !== pay.payee.id || pending.valor !== pay.valor || pending.comision !== pay.comision || pending.idpagos !== pay.idpagos.join(',')) {
    fail(400, 'El pago no fue validado, vuelva a intentar');
  }
  pendingPayments.delete(pay.client.cedula);
  chargeAccount(pay.account, pay.valor + pay.comision, `PAGO SERVICIO ${pay.product.producto}`, pay.payee.descripcion);
  if (!pay.product.recarga) {
    providerAccount(pay.product, pay.payee.parametros[0]).rubros.forEach((r) => { if (pay.idpagos.includes(r.idpago)) r.pagado = true; });
  }
  state.servicePayments.push({ cedula: pay.client.cedula, payee: pay.payee.id, cuenta: pay.account.numero, valor: pay.valor, comision: pay.comision, fecha: isoDay(new Date()) });
  return [{ Estado: 'TRANSACCION OK', NroComprobante: String(100000 + state.servicePayments.length), InstitucionDestino: pay.product.proveedor }];
}

function certificateService(id) {
  const service = state.certificateServices[String(id).toUpperCase()];
  if (!service) fail(404, 'El tipo de certificado no existe');
  return service;
}
function solicitudCertificadoDatos(req) {
  const client = clientOf(req);
  const s = certificateService(req.params.id);
  return { MensajeEnvio: `${s.nombre}. Se enviará al correo ${client.email}`, Valor: `$ ${fmtUsd(s.valor)}`, Documento: '' };
}
function solicitudCertificado(req) {
  const client = clientOf(req);
  const q = req.query;
  const tipo = String(q.id_servicio || '').toUpperCase();
  const s = certificateService(tipo);
  const account = clientSavingsAccount(client, q.cuenta_debito);
  if (tipo === 'CC' && !state.credits.some((c) => c.cedula === client.cedula && c.numero === q.referencia)) fail(404, 'La operación de crédito no existe');
  if (tipo === 'EC') {
    const valid = (d) => /^\d{4}-\d{2}-\d{2}$/.test(d || '') && !isNaN(Date.parse(d));
    if (!valid(q.fechaInicio) || !valid(q.fechaFin) || q.fechaInicio > q.fechaFin || q.fechaFin > isoDay(new Date())) fail(400, 'El rango de fechas no es válido');
  }
  chargeAccount(account, s.valor, `SOLICITUD ${s.nombre.toUpperCase()}`, tipo);
  const request = { id: state.certificateRequests.length + 1, cedula: client.cedula, tipo, cuenta: account.numero, referencia: q.referencia || '',
    fechaInicio: tipo === 'EC' ? q.fechaInicio : '', fechaFin: tipo === 'EC' ? q.fechaFin : '', valor: s.valor, fecha: isoDay(new Date()) };
  state.certificateRequests.push(request);
  console.log(`MAIL ${client.email} ${s.nombre}`);
  return { MensajeEnvio: `Solicitud N° ${request.id} registrada. ${s.nombre} se enviará a ${client.email}. Valor debitado $ ${fmtUsd(s.valor)}`,
    Valor: `$ ${fmtUsd(s.valor)}`, Documento: '' };
}
function boletosCliente(req) {
  const client = clientOf(req);
  return state.boletos.filter((b) => b.cedula === client.cedula).map((b) => ({ Nro_Boleto: b.numero, Descripcion: b.sorteo, Fecha: b.fecha, Estado: b.estado }));
}
function solicitudRetencion(req) {
  const client = clientOf(req);
  const account = clientSavingsAccount(client, req.query.cuenta_debito);
  const plazo = Number(req.query.plazo);
  const monto = money(Number(req.query.monto));
  if (plazo !== 3 && plazo !== 6) fail(400, 'El plazo debe ser de 3 o 6 meses');
  if (!(monto > 0)) fail(400, 'El monto debe ser mayor a cero');
  if (monto > available(account)) fail(400, 'Fondos insuficientes');
  const hasta = new Date();
  hasta.setMonth(hasta.getMonth() + plazo);
  account.bloqueado = money((account.bloqueado || 0) + monto); // held: no longer available
  state.retentions.push({ cedula: client.cedula, cuenta: account.numero, monto, plazo, desde: isoDay(new Date()), hasta: isoDay(hasta) });
  return `Se han bloqueado $ ${fmtUsd(monto)} de la cuenta ${account.numero} hasta el ${isoDay(hasta)}`;
}
function changePassword(req) {
  const q = req.query;
  const user = state.users.find((u) => u.userName === q.userName);
  if (!user || q.oldPassword !== user.password) fail(400, 'La clave actual no es correcta'); // also a temporary or expired one
  const nueva = q.newPassword || '';
  if (nueva.length < 8 || !/\d/.test(nueva) || !/[A-Za-z]/.test(nueva)) fail(400, 'La nueva clave debe tener al menos 8 caracteres, con letras y números');
  if (nueva === user.password) fail(400, 'La nueva clave debe ser distinta de la actual');
  user.password = nueva;
  delete user.temporal;
  delete user.expira;
  return 'Clave actualizada';
}
function changeDotMatrix(req) {
  const session = requireSession(req);
  const b = req.body || {};
  const device = state.devices.find((d) => d.deviceId === b.DeviceId && d.userName === session.userName && d.userName === b.UserName);
  if (!device) fail(404, 'El dispositivo no está registrado para el usuario');
  if ((device.dotMatrix || '') !== (b.DotMatrix || '')) fail(400, 'El patrón actual no es correcto');
  if (!/^([1-3][1-3]){4,9}$/.test(req.query.newDotMatrix || '')) fail(400, 'El patrón debe unir al menos 4 puntos');
  device.dotMatrix = req.query.newDotMatrix;
  return 'Patrón actualizado';
}

const paymentRoutes = [
  ['POST', 'Login/ChangePassword', changePassword],
  ['POST', 'Login/ChangeDotMatrix', changeDotMatrix],
  ['GET', 'CooperNET/PersonaProductosPago/{soloVigentes}', personaProductosPago],
  ['POST', 'CooperNET/PersonaAsignarProductoPago', personaAsignarProductoPago],
  ['GET', 'CooperNET/ProductoPago/{id}', productoPago],
  ['GET', 'CooperNET/ProductoPagoFacilito/{id}', productoPagoFacilito],
  ['GET', 'CooperNET/CategoriasProductosPago', categoriasProductosPago],
  ['GET', 'CooperNET/ProductosPago', productosPago],
  ['GET', 'CooperNET/FacilitoConsulta1', facilitoConsulta1],
  ['GET', 'CooperNET/DatosFormularioPagoFacilito', datosFormularioPagoFacilito],
  ['GET', 'CooperNET/FacilitoConsulta2', facilitoConsulta2],
  ['POST', 'CooperNET/ValidarFacilitoPago', validarFacilitoPago],
  ['POST', 'CooperNET/FacilitoPago', facilitoPago],
  ['GET', 'CooperNET/SolicitudCertificadoDatos/{id}', solicitudCertificadoDatos],
  ['POST', 'CooperNET/SolicitudCertificado', solicitudCertificado],
  ['GET', 'CooperNET/BoletosCliente', boletosCliente],
  ['POST', 'CooperNET/SolicitudRetencion', solicitudRetencion],
];


// ---- Login: one factor (password, pattern or fingerprint) opens a session ----
function authenticate(req, check) {
  const b = req.body;
  const user = state.users.find((u) => u.userName === b.UserName);
  const device = state.devices.find((d) => d.deviceId === b.DeviceId && user && d.userName === user.userName);
  if (!device) fail(400, 'El dispositivo no está registrado para este usuario');
  if (user.estado !== 'ACTIVO') fail(403, 'El usuario está bloqueado, solicite su desbloqueo');
  check(user, device);
  const lastAccess = user.lastAccess || '';
  user.lastAccess = new Date().toISOString().slice(0, 19);
  return { Token: newSession(user.userName, device.deviceId), SessionTimeout: state.settings.sessionTimeoutSeconds, LastAccess: lastAccess };
}
function authenticateByUsername(req) {
  return authenticate(req, (user) => {
    if (user.password !== req.body.Password) {
      user.fallidos = (user.fallidos || 0) + 1;
      if (user.fallidos < 3) fail(400, 'Usuario o contraseña incorrectos');
      user.estado = 'BLOQUEADO';
      fail(403, 'Usuario bloqueado por intentos fallidos, solicite su desbloqueo');
    }
    user.fallidos = 0;
    if (user.temporal) fail(400, 'Usted intenta ingresar con una Clave Temporal, debe cambiarla');
    if (user.expira && user.expira < new Date().toISOString().slice(0, 10)) fail(400, 'Su contraseña se encontraba expirada, debe cambiarla');
  });
}
function authenticateByDotMatrix(req) {
  return authenticate(req, (user, device) => {
    if (device.dotMatrix !== req.body.DotMatrix) fail(400, 'El patrón de seguridad no es correcto');
  });
}
function authenticateByFingerPrint(req) {
  return authenticate(req, (user, device) => {
    if (device.fingerPrint !== req.body.FingerPrint) fail(400, 'La huella no corresponde a este dispositivo');
  });
}

// An unlock request of the device's user lifts the block; the email tells so (printed as MAIL <to> <subject>).
function unlockUser(req) {
  const device = state.devices.find((d) => d.deviceId === req.params.deviceId);
  const user = device && state.users.find((u) => u.userName === device.userName);
  if (!user) fail(404, 'El dispositivo no está registrado');
  if (user.estado !== 'BLOQUEADO') fail(400, 'El usuario no está bloqueado');
  Object.assign(user, { estado: 'ACTIVO', fallidos: 0, motivoBloqueo: undefined });
  console.log(`MAIL ${findClient(user.cedula).email} Desbloqueo del usuario ${user.userName}`);
  return '';
}

// Too many wrong codes on the code page: the session's user is blocked with the app's motive, and the session ends.
function blockUser(req) {
  if (!/^\d+$/.test(req.query.id_motivo || '')) fail(400, 'El motivo del bloqueo no es válido');
  const user = state.users.find((u) => u.userName === req.session.userName);
  Object.assign(user, { estado: 'BLOQUEADO', motivoBloqueo: req.query.id_motivo });
  sessions.delete(req.headers.authorizationjwt);
  return true;
}

// ---- The landing page: the logged-in client's consolidated position and credit cards ----
function posicionConsolidada(req) {
  const client = clientOf(req);
  const sum = (list, f) => Math.round(list.filter((x) => x.cedula === client.cedula).reduce((t, x) => t + f(x), 0) * 100) / 100;
  const credits = state.credits.filter((c) => c.cedula === client.cedula);
  return {
    NroCliente: state.clients.indexOf(client) + 1, NombresCliente: fullName(client),
    Oficina: client.oficina || 'MATRIZ',
    AhorrosSaldoTotal: sum(state.savingsAccounts, (a) => a.saldo),
    AhorrosSaldoDisponible: sum(state.savingsAccounts, (a) => a.saldo - (a.bloqueado || 0)),
    CreditosTotal: sum(state.credits, (c) => c.monto), CreditosSaldo: sum(state.credits, (c) => c.saldo),
    CreditosCuota: sum(state.credits, (c) => c.cuota), CreditosMorosidad: 0,
    CreditosFechaPago: credits.length ? `${credits[0].proximoPago}T00:00:00` : '',
    InversionesTotal: sum(state.investments, (i) => i.monto),
  };
}
function tarjetasCredito(req) {
  const client = clientOf(req);
  return state.cards.filter((c) => c.cedula === client.cedula && c.tipo === 'CREDITO')
    .map((c) => ({ tarjeta: c.numero, cuenta: c.cuenta, descripcion: c.descripcion || 'TARJETA DE CREDITO' }));
}

// ---- Credit and debit cards: statements per cut date, payments, advances, deferrals, foreign use, blocking ----
// A credit card's movements carry "valor" (> 0 a purchase or advance, < 0 a payment); its balance is their sum.
function ownCards(req, tipo) {
  const cedula = clientOf(req).cedula;
  return state.cards.filter((c) => c.cedula === cedula && c.tipo === tipo);
}
function ownCreditCard(req, numero) {
  const card = ownCards(req, 'CREDITO').find((c) => c.numero === numero);
  if (!card) fail(404, 'La tarjeta de crédito no pertenece al cliente');
  if (card.estado !== 'ACTIVA') fail(400, 'La tarjeta de crédito se encuentra bloqueada');
  return card;
}
function cardBalance(card, untilDay) {
  return money(card.movimientos.filter((m) => !untilDay || m.fecha <= untilDay).reduce((s, m) => s + m.valor, 0));
}
function cardCut(card, id) {
  const i = card.cortes.findIndex((c) => c.id === Number(id));
  if (i < 0) fail(404, 'La tarjeta no tiene estado de cuenta en esa fecha de corte');
  return { cut: card.cortes[i], previous: card.cortes[i - 1] };
}
function cardSaldos(card, id) { // the statement at a cut; Pago_Total less what was paid after it
  const { cut, previous } = cardCut(card, id);
  const inCut = card.movimientos.filter((m) => m.fecha <= cut.fecha && (!previous || m.fecha > previous.fecha));
  const paidSince = -card.movimientos.filter((m) => m.fecha > cut.fecha && m.valor < 0).reduce((s, m) => s + m.valor, 0);
  const total = Math.max(0, money(cardBalance(card, cut.fecha) - paidSince));
  const disponible = money(card.cupo - cardBalance(card));
  const payDay = new Date(new Date(`${cut.fecha}T00:00:00`).getTime() + 15 * 86400000);
  return { Tarjeta: card.numero, Cupo_Total: card.cupo, Cupo_Dosponible: disponible, Disponible: disponible,
    Saldo_Ant: previous ? cardBalance(card, previous.fecha) : 0,
    Pagos_Creditos: money(-inCut.filter((m) => m.valor < 0).reduce((s, m) => s + m.valor, 0)),
    Consumos_Debitos: money(inCut.filter((m) => m.valor > 0).reduce((s, m) => s + m.valor, 0)),
    Pago_Total: total, Pago_Minimo: money(Math.min(total, Math.max(25, total * 0.1))), Fecha_Pago: `${isoDay(payDay)}T00:00:00` };
}
function cardDates(req) {
  const cards = ownCards(req, 'CREDITO');
  const cuts = new Map();
  for (const c of cards) for (const cut of c.cortes) cuts.set(cut.id, cut.fecha);
  return { Cedula: clientOf(req).cedula, FechasCortes: [...cuts].sort((a, b) => a[0] - b[0]).map(([Id, Fecha]) => ({ Id, Fecha })),
    Tarjetas: cards.map((c) => ({ Nro_Tarjeta: c.numero })) };
}
function cardStatement(req) {
  const card = ownCards(req, 'CREDITO').find((c) => c.numero === req.query.nro_tarjeta);
  if (!card) fail(404, 'La tarjeta de crédito no pertenece al cliente');
  const { cut, previous } = cardCut(card, req.query.id_fecha_corte);
  return { Nro_Tarjeta: card.numero, Cedula: card.cedula, Id_Fecha_Corte: cut.id, Saldos: cardSaldos(card, cut.id),
    Movimientos: card.movimientos.filter((m) => m.fecha <= cut.fecha && (!previous || m.fecha > previous.fecha)).map((m) => ({
      Fecha: `${m.fecha}T00:00:00`, Referencia: String(m.id), Descripcion: m.descripcion, Etiqueta: '', Valor: Math.abs(m.valor),
      Tipo_Mov: m.valor < 0 ? 'CR' : 'DB', Saldo_Dif: 0 })) };
}
function cardData(req) {
  const card = payableCard(req.params.numero);
  return { Nro_Tarjeta: card.numero, Id_Fecha_Corte: card.cortes[card.cortes.length - 1].id,
    Nombre_Cliente: fullName(findClient(card.cedula)), Descripcion: card.descripcion };
}
function cardSaldosNow(req) { return cardSaldos(payableCard(req.query.nro_tarjeta), req.query.id_fecha_corte); }
function cardMovement(card, descripcion, valor, extra) {
  const m = { id: ++lastTrx, fecha: isoDay(new Date()), descripcion, valor, ...extra };
  card.movimientos.push(m);
  return m;
}
function payCard(req) {
  const q = req.query;
  const card = payableCard(q.nro_tarjeta);
  cardCut(card, q.id_estado_cuenta);
  const account = ownAccounts(req, true).find((a) => a.numero === q.nro_cuenta_db);
  if (!account) fail(400, 'La cuenta a debitar no pertenece al cliente');
  const valor = money(Number(q.valor));
  if (!(valor > 0)) fail(400, 'El valor a pagar debe ser mayor a cero');
  if (valor > available(account)) fail(400, 'Fondos insuficientes en la cuenta a debitar');
  if (valor > cardBalance(card)) fail(400, `El valor supera el saldo de la tarjeta (USD ${fmtUsd(cardBalance(card))})`);
  record(account, -valor, `PAGO TARJETA DE CREDITO ****${card.numero.slice(-4)}`, '');
  cardMovement(card, `PAGO DESDE CUENTA ${account.numero}`, -valor);
  return true;
}
function otherClientCards(req) {
  const cedula = req.query.nro_identificacion;
  if (!findClient(cedula) || cedula === clientOf(req).cedula) fail(404, 'No existe otro cliente con esa identificación');
  return state.cards.filter((c) => c.cedula === cedula && c.tipo === 'CREDITO' && c.estado === 'ACTIVA').map((c) => ({ Nro_Tarjeta: c.numero }));
}
function payableCard(numero) { // an own card, or another client's one found through ClienteTarjetasCreditoOtros
  const card = state.cards.find((c) => c.numero === numero && c.tipo === 'CREDITO');
  if (!card) fail(404, 'La tarjeta de crédito no existe');
  if (card.estado !== 'ACTIVA') fail(400, 'La tarjeta de crédito se encuentra bloqueada');
  return card;
}
function cashAdvance(req) {
  const q = req.query;
  const card = ownCreditCard(req, q.nro_tarjeta);
  if (q.cvc !== card.cvc || q.vence !== card.vence) fail(400, 'Los datos de seguridad de la tarjeta no son correctos');
  const account = ownAccounts(req, true).find((a) => a.numero === q.nro_cuenta_cr);
  if (!account) fail(400, 'Elija la cuenta donde recibir el avance');
  if (![3, 6, 12, 24, 36].includes(Number(q.plazo))) fail(400, 'Elija el plazo del avance');
  const valor = money(Number(q.valor));
  if (!(valor > 0)) fail(400, 'El valor del avance debe ser mayor a cero');
  if (valor > money(card.cupo - cardBalance(card))) fail(400, 'El valor supera el cupo disponible de la tarjeta');
  cardMovement(card, `AVANCE DE EFECTIVO A ${q.plazo} MESES`, valor);
  record(account, valor, `AVANCE DE EFECTIVO TARJETA ****${card.numero.slice(-4)}`, '');
  return true;
}
function foreignUse(req) {
  const q = req.query;
  const card = ownCreditCard(req, q.nro_tarjeta);
  const day = /^\d{4}-\d{2}-\d{2}$/;
  if (!day.test(q.fecha_desde || '') || !day.test(q.fecha_hasta || '') || q.fecha_desde > q.fecha_hasta) fail(400, 'Las fechas del viaje no son válidas');
  if (!/^[A-Z]{2}$/.test(q.iso_pais || '')) fail(400, 'Elija el país o comercio');
  card.consumosExterior = card.consumosExterior || [];
  card.consumosExterior.push({ desde: q.fecha_desde, hasta: q.fecha_hasta, pais: q.iso_pais, motivo: String(q.motivo || '').replace(/-/g, ' ') });
  console.log(`EXTERIOR ${card.numero} ${q.iso_pais} ${q.fecha_desde} ${q.fecha_hasta}`);
  return true;
}
function deferrable(req, numero, cuenta) {
  const card = ownCreditCard(req, numero);
  if (Number(cuenta) !== card.cuenta) fail(400, 'La cuenta no corresponde a la tarjeta');
  return card;
}
function installment(monto, plazo) {
  const r = state.settings.tasaDiferido / 100 / 12;
  return money(monto * r / (1 - (1 + r) ** -plazo));
}
function deferrableTrx(req) {
  const card = deferrable(req, req.query.tarjeta, req.query.cuenta);
  return card.movimientos.filter((m) => m.diferible && !m.diferido).map((m) => ({ Id: m.id, Descripcion: m.descripcion, Total: m.valor }));
}
function deferInstallment(req) {
  const plazo = Number(req.query.plazo);
  if (![3, 6, 12, 24, 36].includes(plazo)) fail(400, 'Elija el plazo');
  return installment(money(Number(req.query.monto)), plazo);
}
function deferPurchases(req) {
  const q = req.query;
  const card = deferrable(req, q.tarjeta, q.cuenta);
  const ids = String(q.trans || '').split(',').filter((x) => x !== '').map(Number);
  const chosen = ids.map((id) => card.movimientos.find((m) => m.id === id && m.diferible));
  if (!ids.length || chosen.includes(undefined)) fail(400, 'Elija consumos diferibles de la tarjeta');
  const plazo = Number(q.plazo);
  if (chosen.every((m) => m.diferido && m.diferido.plazo === plazo)) return true; // a retry of the same request
  if (chosen.some((m) => m.diferido)) fail(400, 'Un consumo elegido ya fue diferido');
  const monto = money(chosen.reduce((s, m) => s + m.valor, 0));
  if (monto !== money(Number(q.monto))) fail(400, 'El valor a diferir no corresponde a los consumos elegidos');
  if (![3, 6, 12, 24, 36].includes(plazo) || installment(monto, plazo) !== money(Number(q.cuota))) fail(400, 'La cuota no corresponde al plazo elegido');
  for (const m of chosen) m.diferido = { plazo, cuota: Number(q.cuota), fecha: isoDay(new Date()) };
  return true;
}
function blockCards(req) {
  const tipo = { TD: 'DEBITO', TC: 'CREDITO' }[req.query.id_tarjeta];
  if (!tipo) fail(400, 'Tipo de tarjeta no válido');
  const active = ownCards(req, tipo).filter((c) => c.estado === 'ACTIVA');
  for (const c of active) c.estado = 'BLOQUEADA';
  return active.length > 0;
}
function payCardSpi(req) { // after ValidarTransferenciaExternaSPI and the code: like an SPI transfer, to a card
  const q = req.query;
  const { origin, valor } = takeValidatedTransfer(req, 'EXT');
  const bank = bankNamed(q.Banco_Destino);
  record(origin, -valor, `PAGO TARJETA SPI ${bank.nombre} ****${String(q.Cta_Deposito).slice(-4)}`, q.Motivo || '');
  record(origin, -state.settings.comisionSpi, 'COMISION TRANSFERENCIA SPI', '');
  transfersDone.push({ cedula: origin.cedula, kind: 'EXT', valor, fecha: isoDay(new Date()), banco: bank.codigo,
    deposito: q.Cta_Deposito, tipo: 'TC', titular: q.Titular_Destino });
  return { sec: lastTrx };
}
const cardRoutes = [
  ['GET', 'CooperNET/ClienteFechasCorteTarjetasCredito', cardDates],
  ['POST', 'CooperNET/ClienteSaldosMovimientosTarjetasCredito', cardStatement],
  ['GET', 'CooperNET/ClienteTarjetasCredito', (req) => ownCards(req, 'CREDITO').filter((c) => c.estado === 'ACTIVA').map((c) => ({ Nro_Tarjeta: c.numero }))],
  ['GET', 'CooperNET/ClienteTarjetasCreditoOtros', otherClientCards],
  ['GET', 'CooperNET/ClienteTarjetaCreditoDatos/{numero}', cardData],
  ['POST', 'CooperNET/ClienteSaldosTarjetasCredito', cardSaldosNow],
  ['POST', 'CooperNET/PagarTarjetaCredito', payCard],
  ['POST', 'CooperNET/SolicitarAvanceTarjeta', cashAdvance],
  ['POST', 'CooperNET/RegistrarConsumosExterior', foreignUse],
  ['POST', 'CooperNET/TarjetaCreditoTrxDiferir', deferrableTrx],
  ['POST', 'CooperNET/TarjetasObtenerCuotaDiferir', deferInstallment],
  ['POST', 'CooperNET/TarjetaCreditoInsertarDiferirRaw', deferPurchases],
  ['POST', 'CooperNET/BloquearTarjetas', blockCards],
  ['POST', 'CooperNET/PagoTarjetaCreditoSPI', payCardSpi],
];

const routes = [
  ['GET', 'Login/Avatars', avatars],
  ['POST', 'Login/ValidateCedulaRuc', validateCedulaRuc],
  ['POST', 'Login/ValidateNewUserPassword', validateNewUserPassword],
  ['POST', 'Login/ValidateUserPassword', validateUserPassword],
  ['POST', 'Login/CreateUserAndRegisterDevice', createUserAndRegisterDevice],
  ['POST', 'Login/RegisterMobileDevice', registerMobileDevice],
  ['GET', 'Login/Disconnect', disconnect],
  ['POST', 'Login/AuthenticateByUsername', authenticateByUsername],
  ['POST', 'Login/AuthenticateByDotMatrix', authenticateByDotMatrix],
  ['POST', 'Login/AuthenticateByFingerPrint', authenticateByFingerPrint],
  ['POST', 'Login/UnlockUser/{deviceId}', unlockUser],
  ['POST', 'CooperNET/BloquearCooperWeb', blockUser],
  ['GET', 'CooperNET/PosicionConsolidada', posicionConsolidada],
  ['GET', 'CooperNET/TarjetasCreadito', tarjetasCredito],
];
routes.push(...accountRoutes);
routes.push(...paymentRoutes);
routes.push(...cardRoutes);

// Matches "Seg/{name}/..." patterns, literal segments case-insensitively; returns the {name} values.
function matchRoute(pattern, route) {
  const want = pattern.split('/');
  const got = route.split('/');
  if (want.length !== got.length) return null;
  const params = {};
  for (let i = 0; i < want.length; i++) {
    if (want[i].startsWith('{')) params[want[i].slice(1, -1)] = decodeURIComponent(got[i]);
    else if (want[i].toLowerCase() !== got[i].toLowerCase()) return null;
  }
  return params;
}

function handle(req, res, text) {
  const url = new URL(req.url.replace(/\/{2,}/g, '/'), 'http://localhost');
  const lower = url.pathname.toLowerCase();
  if (req.method === 'GET' && lower === '/img/avatar.ashx') { // images linked by Login/Avatars
    const png = avatarImages.get(url.searchParams.get('id') || '');
    if (!png) fail(404, 'Imagen no encontrada');
    return send(res, 200, png, 'image/png');
  }
  if (!lower.startsWith(BASE)) fail(404, 'Recurso no encontrado');
  const route = url.pathname.slice(BASE.length).replace(/\/$/, '');
  let found = null;
  for (const [verb, pattern, handler] of routes) {
    const params = matchRoute(pattern, route);
    if (params && verb === req.method) { found = { handler, params }; break; }
    if (params) found = found || { wrongVerb: true };
  }
  if (!found) fail(404, 'Recurso no encontrado');
  if (found.wrongVerb) fail(405, 'Método no permitido');
  req.route = route;
  req.params = found.params;
  req.query = Object.fromEntries(url.searchParams);
  req.text = text;
  req.body = {};
  if ((req.headers['content-type'] || '').includes('json') && text.trim() !== '') {
    try { req.body = JSON.parse(text); } catch (e) { fail(400, 'El contenido de la solicitud no es válido'); }
  }
  if (route.toLowerCase().startsWith('coopernet/')) req.session = requireSession(req);
  sendJson(res, 200, found.handler(req));
}

const server = http.createServer((req, res) => {
  const parts = [];
  req.on('data', (d) => parts.push(d));
  req.on('end', () => {
    try {
      handle(req, res, Buffer.concat(parts).toString('utf8'));
    } catch (e) {
      if (!(e instanceof ApiError)) console.error(e);
      sendJson(res, e instanceof ApiError ? e.status : 500, { Message: e instanceof ApiError ? e.message : 'Error interno del servidor' });
    }
  });
});

server.listen(Number(process.argv[2] || 0), '127.0.0.1', () => {
  console.log(`listening ${server.address().port}`);
});
